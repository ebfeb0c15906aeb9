package app.ui.observers;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentEventsKt {
    public static final FragmentEventsKt INSTANCE = new FragmentEventsKt();

    public enum FragmentEvent {
        START,
        END
    }

    /**
     * FragmentManager calls back after the fragment's state has moved, so the state tells whether
     * it started or ended.
     */
    public final void observe(Fragment fragment, Function2<? super FragmentEvent, ? super Fragment, ?> handler) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(handler, "handler");
        boolean started = fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        handler.invoke(started ? FragmentEvent.START : FragmentEvent.END, fragment);
    }
}
