/*
 * Holds one int as a StoredValue; two instances are equal exactly when their ints are equal.
 */
package app.storage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IntValue implements StoredValue {
    
    public final int value;
    
    public IntValue(int value) {
        super();
        this.value = value;
    }
    
    public static final IntValue of(int value) {
        return new IntValue(value);
    }
    
    /**
     * Returns its argument unchanged; fromJson passes the parsed int through it before wrapping.
     */
    public static int identity(int value) {
        return value;
    }
    
    public final int getValue() {
        return this.value;
    }
    
    @Override
    public final boolean equals(@Nullable Object other) {
        int value = this.value;
        return other instanceof IntValue && value == ((IntValue) other).value;
    }
    
    @Override
    public final int hashCode() {
        // Integer.hashCode is the int itself, so IntValue(7) hashes to 7.
        return Integer.hashCode(this.value);
    }
    
    @NotNull
    @Override
    public final String toString() {
        return "IntValue(value=" + this.value + ')';
    }
}
