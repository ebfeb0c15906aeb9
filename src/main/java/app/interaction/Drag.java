/*
 * A drag, carrying only the id and timestamp every Interaction has.
 */
package app.interaction;

public final class Drag extends Interaction {
    public Drag(int id, long timestamp) {
        super(id, timestamp);
    }
}
