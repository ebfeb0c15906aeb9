package app.ui.observers;

/**
 * Hears what ViewUtilsKt.diffCollections finds added and removed.
 */
public interface DiffConsumer<T> {
    void onAdded(T item);

    void onRemoved(T item);
}
