/*
 * A swipe, carrying only the id and timestamp every Interaction has.
 */
package app.interaction;

public final class Swipe extends Interaction {
    public Swipe(int id, long timestamp) {
        super(id, timestamp);
    }
}
