/*
 * A focus change, carrying only the id and timestamp every Interaction has.
 */
package app.interaction;

public final class Focus extends Interaction {
    public Focus(int id, long timestamp) {
        super(id, timestamp);
    }
}
