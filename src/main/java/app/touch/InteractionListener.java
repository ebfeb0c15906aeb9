/*
 * Callback for a recorded interaction and the response that came with it, if any.
 */
package app.touch;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.interaction.Interaction;
import app.interaction.Response;

public interface InteractionListener {

    void onInteraction(@NotNull Interaction interaction, @Nullable Response response);

    public final class InteractionListenerDefaults {
        /**
         * Default-argument helper: bit 2 of mask means the response was omitted, so null is
         * passed; a non-null superCall throws.
         */
        public static void onInteraction(InteractionListener listener, Interaction interaction, Response response, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onInteraction");
            } else {
                if ((mask & 2) != 0) {
                    response = null;
                }

                listener.onInteraction(interaction, response);
            }
        }

    }

}
