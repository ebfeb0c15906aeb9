package app.support;

import app.ui.observers.FieldUtilsKt;

import java.lang.reflect.Field;

import kotlin.reflect.KClass;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;

public final class ReflectionKt {
	public static final Field getField(KClass<?> $this$field, String name) {
		Intrinsics.checkNotNullParameter($this$field, "<this>");
		Intrinsics.checkNotNullParameter(name, "name");
		return ReflectFieldsKt.getDeclaredField(JvmClassMappingKt.getJavaClass($this$field), name);
	}
	
	public static final <T> T getStaticFieldValue(KClass<?> $this$staticFieldValue, String fieldName) {
		try {
			Intrinsics.checkNotNullParameter($this$staticFieldValue, "<this>");
			Intrinsics.checkNotNullParameter(fieldName, "fieldName");
			Field field = getField($this$staticFieldValue, fieldName);
			FieldUtilsKt.makeAccessible(field);
			// A null receiver reads a static field, so the named field must be static. The cast is
			// unchecked, so a wrong type fails where the caller uses the value.
			return (T) field.get(null);
		} catch (Throwable undeclared) {
			// Checked reflection exceptions leave undeclared.
			throw rethrow(undeclared);
		}
	}
	
	// Rethrows a checked exception without declaring it, as Kotlin code does
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
