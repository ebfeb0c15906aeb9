/*
 * A text entry, carrying only the id and timestamp every Interaction has.
 */
package app.interaction;

public final class Text extends Interaction {
    public Text(int id, long timestamp) {
        super(id, timestamp);
    }
}
