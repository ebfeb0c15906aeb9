/*
 * Serves as one link in a chain of window callbacks: each method passes its arguments unchanged to
 * the wrapped callback and returns that callback's result. A subclass therefore overrides only the
 * calls it wants to see and calls super to keep the chain intact. With no wrapped callback,
 * methods returning boolean give false, those returning an object give null, and void ones do
 * nothing. WindowHooks checks the links for this class to tell whether a window's callback has
 * already been wrapped.
 */
package app.window;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * A window callback that hands every call on to the callback it wraps; with none, calls return
 * false or null.
 */
public class WrappedWindowCallback implements Window.Callback {
    /**
     * The next link, fixed at construction; when the window had no callback it is null, and every
     * call stops here.
     */
    @Nullable
    public final Window.Callback wrapped;

    public WrappedWindowCallback(@Nullable Window.Callback wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * Exposes the next link so code can walk the chain inward from the outermost wrapper.
     */
    @Nullable
    public final Window.Callback getWrappedCallback() {
        return this.wrapped;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // False reports the key event as not handled.
        return this.wrapped != null ? this.wrapped.dispatchKeyEvent(event) : false;
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return this.wrapped != null ? this.wrapped.dispatchKeyShortcutEvent(event) : false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A subclass that overrides this and calls super last sees each touch before the wrapped
        // callback does. The value returned tells the window whether the touch was consumed.
        return this.wrapped != null ? this.wrapped.dispatchTouchEvent(event) : false;
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return this.wrapped != null ? this.wrapped.dispatchTrackballEvent(event) : false;
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return this.wrapped != null ? this.wrapped.dispatchGenericMotionEvent(event) : false;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return this.wrapped != null ? this.wrapped.dispatchPopulateAccessibilityEvent(event) : false;
    }

    /**
     * Null asks the window to create the panel's default content.
     */
    @Override
    public View onCreatePanelView(int featureId) {
        return this.wrapped != null ? this.wrapped.onCreatePanelView(featureId) : null;
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        // The panel is shown only when this returns true.
        return this.wrapped != null ? this.wrapped.onCreatePanelMenu(featureId, menu) : false;
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        // False here keeps the panel from being displayed.
        return this.wrapped != null ? this.wrapped.onPreparePanel(featureId, view, menu) : false;
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return this.wrapped != null ? this.wrapped.onMenuOpened(featureId, menu) : false;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return this.wrapped != null ? this.wrapped.onMenuItemSelected(featureId, item) : false;
    }

    /**
     * Notifications without a result are passed on as they are, and dropped when nothing is
     * wrapped.
     */
    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        if (this.wrapped != null) {
            this.wrapped.onWindowAttributesChanged(attrs);
        }
    }

    @Override
    public void onContentChanged() {
        if (this.wrapped != null) {
            this.wrapped.onContentChanged();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (this.wrapped != null) {
            this.wrapped.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public void onAttachedToWindow() {
        if (this.wrapped != null) {
            this.wrapped.onAttachedToWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (this.wrapped != null) {
            this.wrapped.onDetachedFromWindow();
        }
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        if (this.wrapped != null) {
            this.wrapped.onPanelClosed(featureId, menu);
        }
    }

    @Override
    public boolean onSearchRequested() {
        return this.wrapped != null ? this.wrapped.onSearchRequested() : false;
    }

    /**
     * Each overload forwards to the same overload on the wrapped callback, not to its sibling, so
     * the wrapped callback's own handling of each is kept.
     */
    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        return this.wrapped != null ? this.wrapped.onSearchRequested(searchEvent) : false;
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        // Null lets the system present the action mode itself.
        return this.wrapped != null ? this.wrapped.onWindowStartingActionMode(callback) : null;
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return this.wrapped != null ? this.wrapped.onWindowStartingActionMode(callback, type) : null;
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        if (this.wrapped != null) {
            this.wrapped.onActionModeStarted(mode);
        }
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        if (this.wrapped != null) {
            this.wrapped.onActionModeFinished(mode);
        }
    }

    /**
     * The wrapped callback adds its shortcut groups to data in place.
     */
    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
        if (this.wrapped != null) {
            this.wrapped.onProvideKeyboardShortcuts(data, menu, deviceId);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        if (this.wrapped != null) {
            this.wrapped.onPointerCaptureChanged(hasCapture);
        }
    }
}
