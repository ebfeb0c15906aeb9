/*
 * Wraps FragmentTransactionObserver.processEvent as a two-argument Kotlin function for
 * onFragmentStarted. The bound receiver is the observer whose started set each call changes.
 */
package app.ui.observers;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class StartedHandler extends FunctionReferenceImpl implements Function2 {
    /**
     * The receiver passed here is cast back to FragmentTransactionObserver on every invoke, so it
     * must be an instance of that class.
     */
    public StartedHandler(Object receiver) {
        super(2, receiver, FragmentTransactionObserver.class, "processEvent", "processEvent(Lcom/cisco/android/common/utils/FragmentTransactionObserver$Event;Landroidx/fragment/app/Fragment;)V", 0);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Untyped arguments are cast and null-checked before forwarding; a mismatch throws before
        // any state changes.
        FragmentEventsKt.FragmentEvent fragmentEvent = (FragmentEventsKt.FragmentEvent) first;
        Fragment fragment = (Fragment) second;
        Intrinsics.checkNotNullParameter(fragmentEvent, "p0");
        Intrinsics.checkNotNullParameter(fragment, "p1");
        FragmentTransactionObserver.processEvent((FragmentTransactionObserver) this.receiver, fragmentEvent, fragment);
        return Unit.INSTANCE;
    }
}
