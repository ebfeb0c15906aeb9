package app.support;

import java.lang.reflect.Field;

import kotlin.jvm.internal.Intrinsics;

public final class ReflectFieldsKt {
	/**
	 * The field declared by the class or by its nearest superclass that declares one of that name.
	 * None throws NoSuchFieldException, undeclared.
	 */
	public static final Field getDeclaredField(Class<?> $this$declaredField, String name) {
		Intrinsics.checkNotNullParameter($this$declaredField, "<this>");
		Intrinsics.checkNotNullParameter(name, "name");
		for (Class<?> clazz = $this$declaredField; clazz != null; clazz = clazz.getSuperclass()) {
			try {
				return clazz.getDeclaredField(name);
			} catch (NoSuchFieldException e) {
				// looked up again in the superclass
			}
		}
		throw rethrow(new NoSuchFieldException(name));
	}

	// Rethrows a checked exception without declaring it, as Kotlin code does
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
