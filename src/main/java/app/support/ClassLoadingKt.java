/*
 * Turns a class name into a Java or Kotlin class, giving null when the lookup fails, and parses
 * text into a JSON object.
 */
package app.support;

import org.json.JSONObject;

import kotlin.reflect.KClass;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;

public final class ClassLoadingKt {
	public static final KClass<?> getKotlinClassOrNull(String $this$kotlinClassOrNull) {
		Intrinsics.checkNotNullParameter($this$kotlinClassOrNull, "<this>");
		Class clazz = forNameOrNull($this$kotlinClassOrNull);
		// The Kotlin class wraps the Java class that forNameOrNull finds, so both methods give
		// null for the same names.
		if (clazz != null) return JvmClassMappingKt.getKotlinClass(clazz);
		else return null;
	}
	
	public static final Class<?> forNameOrNull(String $this$forNameOrNull) {
		Intrinsics.checkNotNullParameter($this$forNameOrNull, "<this>");
		try {
			return Class.forName($this$forNameOrNull);
		} catch (Exception e) {
			// Only Exception subtypes such as ClassNotFoundException become null; errors thrown
			// while linking or initialising the class still propagate.
			return null;
		}
	}
	
	public static final JSONObject parseJsonObject(String $this$parse) {
		try {
			Intrinsics.checkNotNullParameter($this$parse, "<this>");
			return new JSONObject($this$parse);
		} catch (Throwable undeclared) {
			// rethrow never returns, and the throw only satisfies the compiler; a parse failure
			// reaches the caller as the original exception, not wrapped.
			throw rethrow(undeclared);
		}
	}
	
	// Rethrows a checked exception without declaring it, as Kotlin code does
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
