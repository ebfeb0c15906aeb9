package app.support;

import android.content.res.Resources;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;

public final class ResourcesKt {
	public static /* synthetic */ TypedValue getTypedValue$default(Resources resources, String name, boolean z, int i, Object obj) {
		// Bit 2 of the mask marks resolveRefs as omitted, so it takes its default of false.
		if ((i & 2) != 0) z = false;
		return getTypedValue(resources, name, z);
	}
	
	public static final TypedValue getTypedValue(Resources $this$typedValue, String name, boolean resolveRefs) {
		Intrinsics.checkNotNullParameter($this$typedValue, "<this>");
		Intrinsics.checkNotNullParameter(name, "name");
		TypedValue value = new TypedValue();
		// With resolveRefs false, a reference is returned as a reference value and not followed.
		$this$typedValue.getValue(name, value, resolveRefs);
		return value;
	}
}
