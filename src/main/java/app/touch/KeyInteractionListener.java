/*
 * Turns key releases of the back, volume-up and volume-down keys into Interaction.Key records and
 * reports them, with no response, through getListener().
 */
package app.touch;

import android.view.KeyEvent;
import android.view.View;

import org.jetbrains.annotations.NotNull;

import app.interaction.Interaction;
import kotlin.jvm.internal.Intrinsics;

public final class KeyInteractionListener extends AbstractEventHandler{
    @Override
    public final void onKeyEvent(@NotNull View rootView, @NotNull KeyEvent event) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        Intrinsics.checkNotNullParameter(event, "event");
        // Only ACTION_UP is reported, giving one record per release rather than one per press or
        // repeat.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            // The id is drawn from IdCounter before the key code is checked, so unmapped keys also
            // consume an id.
            int id = IdCounter.nextId();
            long timestamp = System.currentTimeMillis();
            // Keys other than these three produce nothing.
            switch(event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    this.getListener().onInteraction(new Interaction.Key(id, timestamp, Interaction.Key.Type.BACK), null);
                    break;
                case KeyEvent.KEYCODE_VOLUME_UP:
                    this.getListener().onInteraction(new Interaction.Key(id, timestamp, Interaction.Key.Type.VOLUME_UP), null);
                    break;
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    this.getListener().onInteraction(new Interaction.Key(id, timestamp, Interaction.Key.Type.VOLUME_DOWN), null);
            }

        }
    }

    public KeyInteractionListener(@NotNull InteractionTracker.InteractionDispatcher listener) {
        super(listener);
        Intrinsics.checkNotNullParameter(listener, "listener");
    }
    
}
