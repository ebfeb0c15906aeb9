/*
 * Records a single root-view attach or detach: attached is true for an attach and false for a
 * detach, so one class covers both directions. toString leaves out the timestamp.
 */
package app.interaction;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * A window's root view attached or detached.
 */
public final class ViewAttached extends Interaction {
    @NotNull
    public final String viewName;
    public final boolean attached;

    public ViewAttached(int id, long timestamp, @NotNull String viewName, boolean attached) {
        super(id, timestamp);
        Intrinsics.checkNotNullParameter(viewName, "viewName");
        this.viewName = viewName;
        this.attached = attached;
    }

    @Override
    public String toString() {
        return "ViewAttached(id=" + this.id + ", viewName=" + this.viewName + ", attached=" + this.attached + ")";
    }
}
