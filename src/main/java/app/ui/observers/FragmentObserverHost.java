package app.ui.observers;

import org.jetbrains.annotations.Nullable;

/**
 * The owner of a FragmentTransactionObserver, asked for its listener on each event.
 */
public interface FragmentObserverHost {
    @Nullable
    Listener getListener();

    interface Listener {
        void onStarted();

        void onEnded();
    }
}
