/*
 * Wraps one boolean as a StoredValue. It is compared and hashed by that flag alone, so two entries
 * holding the same flag are equal.
 */
package app.storage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BooleanValue implements StoredValue {
    
    public final boolean value;
    
    public BooleanValue(boolean value) {
        super();
        this.value = value;
    }
    
    /**
     * Returns a new instance on every call; no instances are cached or shared.
     */
    public static final BooleanValue of(boolean value) {
        return new BooleanValue(value);
    }
    
    public static boolean identity(boolean value) {
        return value;
    }
    
    public final boolean getValue() {
        return this.value;
    }
    
    @Override
    public final boolean equals(@Nullable Object other) {
        boolean value = this.value;
        // Any other StoredValue type is unequal, even one holding a matching value.
        return other instanceof BooleanValue && value == ((BooleanValue) other).value;
    }
    
    @Override
    public final int hashCode() {
        // True hashes to 1 and false to 0, which keeps hashCode consistent with equals.
        return this.value ? 1 : 0;
    }
    
    @NotNull
    @Override
    public final String toString() {
        return "BooleanValue(value=" + this.value + ')';
    }
}
