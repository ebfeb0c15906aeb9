/*
 * Appends one character or one string to a StringBuilder; the string must be non-null or the
 * parameter check throws.
 */
package app.support;

import kotlin.jvm.internal.Intrinsics;

public final class StringBuilderKt {
	public static final void appendChar(StringBuilder $this$char, char c) {
		Intrinsics.checkNotNullParameter($this$char, "<this>");
		$this$char.append(c);
	}
	
	public static final void appendString(StringBuilder $this$string, String value) {
		Intrinsics.checkNotNullParameter($this$string, "<this>");
		Intrinsics.checkNotNullParameter(value, "value");
		$this$string.append(value);
	}
}
