/*
 * Keeps recent interactions in timestamp order, together with optional responses keyed by
 * interaction id, and drops both once they are older than timeoutMillis. Every public method
 * synchronizes on the buffer. Both reading and adding evict expired entries from the oldest end
 * before returning.
 */
package app.touch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.interaction.Interaction;
import app.interaction.Response;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class InteractionBuffer {

    public final ArrayList<Interaction> interactions = new ArrayList<>(500);
    @NotNull
    public final HashMap<Integer, Response> responses = new HashMap<>(500);
    /**
     * 180000 ms is three minutes; an entry aged exactly that long is still kept.
     */
    public long timeoutMillis = 180000L;

    /**
     * Orders by timestamp through the sign of the difference, giving -1, 0 or 1.
     */
    public static final int compareByTimestamp(Interaction first, Interaction second) {
        return Long.signum(first.getTimestamp() - second.getTimestamp());
    }

    public final synchronized List<Interaction> getInteractions() {
        long currentTime = System.currentTimeMillis();
        Iterator<Interaction> it = this.interactions.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "interactions.iterator()");

        // Interactions are kept sorted by timestamp, so eviction stops at the first one still in time.
        while(it.hasNext()) {
            Interaction interaction = it.next();
            if (currentTime - interaction.getTimestamp() <= this.timeoutMillis) {
                break;
            }
            // Example: at time 1,000,000 an entry stamped 800,000 is 200,000 ms old and is removed
            // with its response; one stamped 830,000 stops the scan.
            this.responses.remove(interaction.getId());
            it.remove();
        }

        return this.interactions;
    }

    public final synchronized void add(@NotNull Interaction interaction, @Nullable Response response) {
        Intrinsics.checkNotNullParameter(interaction, "interaction");
        // Inserted by timestamp rather than appended, which keeps the oldest-first eviction scans
        // valid.
        ListInsertKt.insertSorted(this.interactions, interaction, InteractionBuffer::compareByTimestamp);
        if (response != null) {
            this.responses.put(interaction.getId(), response);
        }

        long currentTime = System.currentTimeMillis();
        Iterator<Interaction> it = this.interactions.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "interactions.iterator()");

        while(it.hasNext()) {
            Interaction oldest = it.next();
            if (currentTime - oldest.getTimestamp() <= this.timeoutMillis) {
                break;
            }
            this.responses.remove(oldest.getId());
            it.remove();
        }

    }

    /**
     * Returns a new list, so callers can iterate it outside the lock.
     */
    @NotNull
    public final synchronized List<Interaction> getInteractionsCopy() {
        return CollectionsKt.toList(this.getInteractions());
    }

    /**
     * Null when no response was stored for the id or when it has been evicted.
     */
    @Nullable
    public final synchronized Response getResponse(@NotNull Interaction interaction) {
        Intrinsics.checkNotNullParameter(interaction, "interaction");
        return this.responses.get(interaction.getId());
    }

}
