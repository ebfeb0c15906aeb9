/*
 * Records an activity's change by name and state. State has only started, resumed, paused and
 * stopped, so this class represents neither creation nor destruction. toString leaves out the
 * timestamp.
 */
package app.interaction;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * An activity that started, resumed, paused or stopped.
 */
public final class Lifecycle extends Interaction {
    @NotNull
    public final String activityName;
    @NotNull
    public final State state;

    public Lifecycle(int id, long timestamp, @NotNull String activityName, @NotNull State state) {
        super(id, timestamp);
        Intrinsics.checkNotNullParameter(activityName, "activityName");
        Intrinsics.checkNotNullParameter(state, "state");
        this.activityName = activityName;
        this.state = state;
    }

    @Override
    public String toString() {
        return "Lifecycle(id=" + this.id + ", activityName=" + this.activityName + ", state=" + this.state + ")";
    }

    public enum State {
        STARTED,
        RESUMED,
        PAUSED,
        STOPPED
    }
}
