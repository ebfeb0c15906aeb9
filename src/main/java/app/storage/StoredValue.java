package app.storage;

/**
 * A typed value kept in storage: one of the six value classes that StoredValuesKt turns into JSON.
 */
public interface StoredValue {
}
