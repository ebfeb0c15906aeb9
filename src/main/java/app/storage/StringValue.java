/*
 * Holds one string as a StoredValue, compared and hashed by the string's content.
 */
package app.storage;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StringValue implements StoredValue {
    
    public final String value;
    
    /**
     * The constructor has no null check; identity is what rejects a null before fromJson wraps a
     * string.
     */
    public StringValue(String value) {
        super();
        this.value = value;
    }
    
    public static final StringValue of(String value) {
        return new StringValue(value);
    }
    
    @NotNull
    public static String identity(@NotNull String value) {
        // Fails if value is null; otherwise it returns value unchanged.
        Intrinsics.checkNotNullParameter(value, "value");
        return value;
    }
    
    @NotNull
    public final String getValue() {
        return this.value;
    }
    
    @Override
    public final boolean equals(@Nullable Object other) {
        String value = this.value;
        // Equality is by content: StringValue("a") equals another StringValue("a") built from a
        // different String object, but never a StringMapValue.
        return other instanceof StringValue && Intrinsics.areEqual(value, ((StringValue) other).value);
    }
    
    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
    
    @NotNull
    @Override
    public final String toString() {
        return "StringValue(value=" + this.value + ')';
    }
}
