/*
 * Base class for handlers. Each holds one InteractionListener, fixed at construction, and has one
 * no-op method per event kind, so a subclass overrides only the events it needs and reports
 * through listener.onInteraction. The base keeps no other state, so any calling order of these
 * methods comes from the state a subclass adds.
 */
package app.touch;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import app.classdef.Frame;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Hears the app's lifecycle, windows, input and frames, and reports what it makes of them to its
 * listener. Every event does nothing unless a handler overrides it.
 */
public abstract class AbstractEventHandler {
    @NotNull
    public final InteractionListener listener;

    public AbstractEventHandler(@NotNull InteractionListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @NotNull
    public final InteractionListener getListener() {
        return this.listener;
    }

    public void onActivityStarted(@NotNull Activity activity) {
    }

    public void onActivityResumed(@NotNull Activity activity) {
    }

    public void onActivityPaused(@NotNull Activity activity) {
    }

    public void onActivityStopped(@NotNull Activity activity) {
    }

    public void onRootViewAttached(@NotNull View rootView) {
    }

    public void onRootViewDetached(@NotNull View rootView) {
    }

    public void onMotionEvent(@NotNull View rootView, @NotNull MotionEvent event) {
    }

    public void onKeyEvent(@NotNull View rootView, @NotNull KeyEvent event) {
    }

    /**
     * target may be null; TouchInteractionListener then reports no click for that touch.
     */
    public void onTouchEvent(@NotNull View rootView, @Nullable View target, @NotNull MotionEvent event) {
    }

    /**
     * Called once per captured frame; OverlayBoundsTracker uses it to measure overlays again.
     */
    public void onFrame(@NotNull Frame frame) {
    }
}
