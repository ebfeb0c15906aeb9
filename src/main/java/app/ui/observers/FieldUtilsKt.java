/*
 * Reflection helpers that make a Field accessible and, on API 23 and above, clear its final bit by
 * writing to Field's internal accessFlags.
 */
package app.ui.observers;

import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import kotlin.jvm.internal.Intrinsics;

public final class FieldUtilsKt {
    public static final void makeAccessible(Field field) {
        Intrinsics.checkNotNullParameter(field, "<this>");
        field.setAccessible(true);
    }

    public static final void removeFinalModifier(Field field) throws IllegalAccessException, NoSuchFieldException {
        Intrinsics.checkNotNullParameter(field, "<this>");
        field.setAccessible(true);
        if (Build.VERSION.SDK_INT >= 23) {
            // If the runtime has no such field, NoSuchFieldException reaches the caller. Example:
            // modifiers 0x1A (private static final) become 0x0A.
            Field declaredField = Field.class.getDeclaredField("accessFlags");
            declaredField.setAccessible(true);
            // Only Modifier.FINAL is cleared. Below API 23 only accessibility is changed.
            declaredField.setInt(field, field.getModifiers() & ~Modifier.FINAL);
        }
    }
}
