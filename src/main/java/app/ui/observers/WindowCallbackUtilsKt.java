/*
 * Walks a chain of Window.Callback objects that wrap one another, starting from the outermost one.
 * collectCallbackChain unwraps WrappedWindowCallback through its getter. For any other callback it
 * reads the first field typed Window.Callback, which findCallbackField locates. The walk stops at
 * an activity, an alert dialog, a null link or a class that has no such field.
 */
package app.ui.observers;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Window;

import app.support.CollectionKt;
import app.support.ReflectionHelper;
import app.window.WrappedWindowCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WindowCallbackUtilsKt {
    /**
     * Searches the runtime class, then each superclass, stopping before Object. Returns the first
     * declared field whose declared type is exactly Window.Callback; a field typed as a subtype
     * does not match. Returns null when no class in the chain declares one.
     */
    public static final Field findCallbackField(Window.Callback callback) {
        Intrinsics.checkNotNullParameter(callback, "<this>");
        Field field;
        for (Class<?> windowCallbackClass = callback.getClass(); windowCallbackClass != null && !Intrinsics.areEqual(windowCallbackClass, Object.class); windowCallbackClass = windowCallbackClass.getSuperclass()) {
            Field[] declaredFields = windowCallbackClass.getDeclaredFields();
            Intrinsics.checkNotNullExpressionValue(declaredFields, "windowCallbackClass.declaredFields");
            int length = declaredFields.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    field = null;
                    break;
                }
                Field candidate = declaredFields[i];
                if (Intrinsics.areEqual(candidate.getType(), Window.Callback.class)) {
                    field = candidate;
                    break;
                }
                i++;
            }
            if (field != null) {
                return field;
            }
        }
        return null;
    }

    /**
     * Appends to and returns the caller's own list, so any existing entries stay in front.
     * Example: wrapper W holding a plain callback X, whose Window.Callback field holds activity A,
     * yields [W, X, A]; the final activity or dialog is included.
     */
    public static final List<Window.Callback> collectCallbackChain(Window.Callback windowCallback, ArrayList<Window.Callback> result) {
        Intrinsics.checkNotNullParameter(windowCallback, "<this>");
        Intrinsics.checkNotNullParameter(result, "result");
        Window.Callback callback = windowCallback;
        // follows the chain of wrapping callbacks until an activity, a dialog or an unknown end
        while (true) {
            if (callback != null) {
                CollectionKt.addNonNull(result, callback);
                if ((callback instanceof Activity) || (callback instanceof AlertDialog)) {
                    break;
                } else if (!(callback instanceof WrappedWindowCallback)) {
                    Field field = findCallbackField(callback);
                    if (field == null) {
                        break;
                    }
                    // Reads the field reflectively; a null value ends the loop on the next pass.
                    callback = (Window.Callback) ReflectionHelper.getFieldValue(callback, field);
                } else {
                    callback = ((WrappedWindowCallback) callback).getWrappedCallback();
                }
            } else {
                break;
            }
        }
        return result;
    }
}
