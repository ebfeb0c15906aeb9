/*
 * Reads and replaces the Window.Callback behind a root view, using one of two strategies. The
 * reflective accessor takes the root view's this$0 field as a host object and reads or writes that
 * host's mCallback field by name. The direct accessor takes the root view's mWindow field and uses
 * Window's public getter and setter. Both constructors fail at once if their field resolves to
 * null.
 */
package app.ui.observers;

import android.view.View;
import android.view.Window;

import app.support.ReflectionHelper;

import kotlin.jvm.internal.Intrinsics;

public interface WindowCallbackAccessor {
    Window.Callback getCallback();

    void setCallback(Window.Callback callback);

    public final class ReflectiveWindowCallbackAccessor implements WindowCallbackAccessor {
        /**
         * The object found in the root view's this$0 field; it is non-null once construction
         * succeeds.
         */
        public final Object host;

        public ReflectiveWindowCallbackAccessor(View rootView) {
            Intrinsics.checkNotNullParameter(rootView, "rootView");
            Object field = ReflectionHelper.getField(rootView, "this$0");
            Intrinsics.checkNotNull(field);
            this.host = field;
        }

        @Override
        public Window.Callback getCallback() {
            Object obj;
            // If mCallback is missing, the stack trace is printed and null is returned, which is
            // the same value callers see for an unset callback.
            try {
                // the reflective lookup may throw NoSuchFieldException without declaring it
                if (false) {
                    throw (NoSuchFieldException) null;
                }
                obj = ReflectionHelper.getField(this.host, "mCallback");
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
                obj = null;
            }
            return (Window.Callback) obj;
        }

        @Override
        public void setCallback(Window.Callback callback) {
            // A missing field only prints the stack trace, so the host keeps whatever callback it
            // had before.
            try {
                // the reflective lookup may throw NoSuchFieldException without declaring it
                if (false) {
                    throw (NoSuchFieldException) null;
                }
                ReflectionHelper.setField(this.host, "mCallback", callback);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
    }

    public final class WindowCallbackDirectAccessor implements WindowCallbackAccessor {
        public final Window window;

        public WindowCallbackDirectAccessor(View rootView) {
            Intrinsics.checkNotNullParameter(rootView, "rootView");
            // Reflection is used only for this lookup; every later get or set goes through
            // Window's own methods.
            Object field = ReflectionHelper.getField(rootView, "mWindow");
            Intrinsics.checkNotNull(field);
            this.window = (Window) field;
        }

        @Override
        public Window.Callback getCallback() {
            return this.window.getCallback();
        }

        @Override
        public void setCallback(Window.Callback callback) {
            this.window.setCallback(callback);
        }
    }
}
