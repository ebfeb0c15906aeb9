/*
 * Defines the base type of the events the library reports: an abstract class with a final id and
 * timestamp, and nested final subclasses for key releases, gestures and overlay bounds. Other
 * subclasses live in the same package. The default toString gives the simple class name with id
 * and timestamp; Key and BoundsEvent override it and leave out the timestamp.
 */
package app.interaction;

import android.graphics.Rect;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Something the user did, or that happened to the app's windows, with its id and time.
 */
public abstract class Interaction {
    /**
     * The handlers shown take it from IdCounter.nextId, so later events get higher ids.
     */
    public final int id;
    /**
     * The handlers shown pass System.currentTimeMillis(), wall-clock milliseconds.
     */
    public final long timestamp;

    public Interaction(int id, long timestamp) {
        this.id = id;
        this.timestamp = timestamp;
    }

    public final int getId() {
        return this.id;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(id=" + this.id + ", timestamp=" + this.timestamp + ")";
    }

    /**
     * A key released: back or a volume key.
     */
    public static final class Key extends Interaction {
        @NotNull
        public final Type type;

        public Key(int id, long timestamp, @NotNull Type type) {
            super(id, timestamp);
            Intrinsics.checkNotNullParameter(type, "type");
            this.type = type;
        }

        @Override
        public String toString() {
            return "Key(id=" + this.id + ", type=" + this.type + ")";
        }

        public enum Type {
            BACK,
            VOLUME_UP,
            VOLUME_DOWN
        }
    }

    public static final class Gesture extends Interaction {
        public Gesture(int id, long timestamp) {
            super(id, timestamp);
        }
    }

    /**
     * Where an overlay window stands on screen, reported when that changes.
     */
    public static final class BoundsEvent extends Interaction {
        @NotNull
        public final Rect bounds;

        public BoundsEvent(int id, long timestamp, @NotNull Rect bounds) {
            super(id, timestamp);
            Intrinsics.checkNotNullParameter(bounds, "bounds");
            // Kept as given; OverlayBoundsTracker passes a fresh copy, so its own record is not
            // shared.
            this.bounds = bounds;
        }

        @Override
        public String toString() {
            // toShortString gives the form [left,top][right,bottom], for example [0,0][100,200].
            return "BoundsEvent(id=" + this.id + ", bounds=" + this.bounds.toShortString() + ")";
        }
    }
}
