/*
 * A scroll, carrying only the id and timestamp every Interaction has.
 */
package app.interaction;

public final class Scroll extends Interaction {
    public Scroll(int id, long timestamp) {
        super(id, timestamp);
    }
}
