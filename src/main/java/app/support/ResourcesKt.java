/*
 * Reads a resource value by name into a new TypedValue, with a default-argument bridge that fills
 * in reference resolution.
 */
package app.support;

import android.content.res.Resources;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;

public final class ResourcesKt {
	public static /* synthetic */ TypedValue getTypedValue$default(Resources resources, String name, boolean resolveRefs, int mask, Object handler) {
		// When bit 2 of the mask is set, resolveRefs counts as omitted and becomes false; other
		// bits and handler are ignored.
		if ((mask & 2) != 0) resolveRefs = false;
		return getTypedValue(resources, name, resolveRefs);
	}
	
	public static final TypedValue getTypedValue(Resources $this$typedValue, String name, boolean resolveRefs) {
		Intrinsics.checkNotNullParameter($this$typedValue, "<this>");
		Intrinsics.checkNotNullParameter(name, "name");
		TypedValue value = new TypedValue();
		// An unknown name makes getValue throw Resources.NotFoundException.
		$this$typedValue.getValue(name, value, resolveRefs);
		return value;
	}
}
