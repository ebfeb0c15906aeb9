/*
 * Turns activity lifecycle callbacks and window root-view attach and detach callbacks into
 * interaction events, and passes each event to the listener given at construction. Each override
 * maps to one fixed state or flag and goes through reportLifecycle or reportAttached. Those two
 * stamp each event with a new id from IdCounter and the current wall-clock time.
 */
package app.touch;

import android.app.Activity;
import android.view.View;

import app.interaction.Lifecycle;
import app.interaction.ViewAttached;

import org.jetbrains.annotations.NotNull;

/**
 * Reports activities' lifecycle changes and windows' root views attached and detached.
 */
public final class ViewHierarchyHandler extends AbstractEventHandler {

    public ViewHierarchyHandler(@NotNull InteractionListener listener) {
        super(listener);
    }

    /**
     * Only the activity's class name goes into the event, so activities of one class share a name;
     * onInteraction's second argument is always null here.
     */
    public final void reportLifecycle(Activity activity, Lifecycle.State state) {
        getListener().onInteraction(new Lifecycle(IdCounter.nextId(), System.currentTimeMillis(), activity.getClass().getName(), state), null);
    }

    public final void reportAttached(View rootView, boolean attached) {
        getListener().onInteraction(new ViewAttached(IdCounter.nextId(), System.currentTimeMillis(), rootView.getClass().getName(), attached), null);
    }

    @Override
    public final void onActivityStarted(@NotNull Activity activity) {
        reportLifecycle(activity, Lifecycle.State.STARTED);
    }

    @Override
    public final void onActivityResumed(@NotNull Activity activity) {
        reportLifecycle(activity, Lifecycle.State.RESUMED);
    }

    @Override
    public final void onActivityPaused(@NotNull Activity activity) {
        reportLifecycle(activity, Lifecycle.State.PAUSED);
    }

    @Override
    public final void onActivityStopped(@NotNull Activity activity) {
        reportLifecycle(activity, Lifecycle.State.STOPPED);
    }

    @Override
    public final void onRootViewAttached(@NotNull View rootView) {
        reportAttached(rootView, true);
    }

    @Override
    public final void onRootViewDetached(@NotNull View rootView) {
        reportAttached(rootView, false);
    }
}
