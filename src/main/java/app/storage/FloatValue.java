/*
 * Wraps one float as a StoredValue, with equality and hashing by that value.
 */
package app.storage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FloatValue implements StoredValue {
    
    public final float value;
    
    public FloatValue(float value) {
        super();
        this.value = value;
    }
    
    public static final FloatValue of(float value) {
        return new FloatValue(value);
    }
    
    /**
     * Returns its argument unchanged; fromJson passes the parsed float through it before calling
     * of.
     */
    public static float identity(float value) {
        return value;
    }
    
    public final float getValue() {
        return this.value;
    }
    
    @Override
    public final boolean equals(@Nullable Object other) {
        float value = this.value;
        // Unlike ==, Float.compare makes NaN equal to NaN and keeps 0.0f and -0.0f unequal. This
        // keeps equals reflexive and in line with Float.hashCode.
        return other instanceof FloatValue && Float.compare(value, ((FloatValue) other).value) == 0;
    }
    
    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }
    
    @NotNull
    @Override
    public final String toString() {
        return "FloatValue(value=" + this.value + ')';
    }
}
