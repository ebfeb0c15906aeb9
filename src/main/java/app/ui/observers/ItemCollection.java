package app.ui.observers;

/**
 * The known items that ViewUtilsKt.diffCollections compares a new list with.
 */
public interface ItemCollection<T> extends Iterable<T> {
    boolean contains(Object item);
}
