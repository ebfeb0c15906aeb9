/*
 * Tracks which fragments are currently started and tells the host's listener when the first one
 * starts and when the last one ends. Each FragmentManager lifecycle callback passes the fragment
 * to FragmentEventsKt.observe together with a handler that routes back into processEvent.
 * processEvent keeps the startedFragments set, which all the callbacks share.
 */
package app.ui.observers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentTransactionObserver extends FragmentManager.FragmentLifecycleCallbacks {
    public final FragmentObserverHost owner;
    /**
     * Holds fragments that have had a START event but no END event yet. The set's size moving from
     * 0 to 1, or from 1 to 0, triggers the listener.
     */
    public final HashSet<Fragment> startedFragments;

    public FragmentTransactionObserver(FragmentObserverHost owner) {
        super();
        this.owner = owner;
        startedFragments = new HashSet<Fragment>();
    }

    /**
     * Example: fragments A and B start, then end in that order. A's START gives size 1 and fires
     * onStarted; B's START gives size 2 and does nothing. A's END leaves size 1; B's END empties
     * the set and fires onEnded. An END for a fragment that was never added changes nothing. With
     * a null listener the set is still updated, but no notification is sent.
     */
    public static final void processEvent(FragmentTransactionObserver observer, FragmentEventsKt.FragmentEvent event, Fragment fragment) {
        switch (event) {
            case START:
                // the first started fragment notifies the listener; a resume of a started one does not
                if (observer.startedFragments.add(fragment) && observer.startedFragments.size() == 1) {
                    FragmentObserverHost.Listener listener = observer.owner.getListener();
                    if (listener != null) {
                        listener.onStarted();
                    }
                }
                break;
            case END:
                // the last ended fragment notifies the listener, once
                if (observer.startedFragments.remove(fragment) && observer.startedFragments.isEmpty()) {
                    FragmentObserverHost.Listener listener = observer.owner.getListener();
                    if (listener != null) {
                        listener.onEnded();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onFragmentResumed(FragmentManager manager, Fragment fragment) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // FragmentEventsKt.observe decides which event reaches processEvent; each of the four
        // callbacks passes a handler that forwards the event the same way.
        FragmentEventsKt.INSTANCE.observe(fragment, new ResumedHandler(this));
    }

    @Override
    public final void onFragmentStarted(FragmentManager manager, Fragment fragment) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        FragmentEventsKt.INSTANCE.observe(fragment, new StartedHandler(this));
    }

    @Override
    public final void onFragmentStopped(FragmentManager fm, Fragment fragment) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        FragmentEventsKt.INSTANCE.observe(fragment, new StoppedHandler(this));
    }

    @Override
    public final void onFragmentViewDestroyed(FragmentManager fm, Fragment fragment) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        FragmentEventsKt.INSTANCE.observe(fragment, new ViewDestroyedHandler(this));
    }
}
