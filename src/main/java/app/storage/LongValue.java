/*
 * Holds one long as a StoredValue, compared and hashed by that value.
 */
package app.storage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LongValue implements StoredValue {
    
    public final long value;
    
    public LongValue(long value) {
        super();
        this.value = value;
    }
    
    public static final LongValue of(long value) {
        return new LongValue(value);
    }
    
    /**
     * Returns its argument unchanged; fromJson calls it on the parsed long before calling of.
     */
    public static long identity(long value) {
        return value;
    }
    
    public final long getValue() {
        return this.value;
    }
    
    @Override
    public final boolean equals(@Nullable Object other) {
        long value = this.value;
        return other instanceof LongValue && value == ((LongValue) other).value;
    }
    
    @Override
    public final int hashCode() {
        // Long.hashCode XORs the upper and lower 32 bits. So 1L and 4294967296L both hash to 1
        // while staying unequal.
        return Long.hashCode(this.value);
    }
    
    @NotNull
    @Override
    public final String toString() {
        return "LongValue(value=" + this.value + ')';
    }
}
