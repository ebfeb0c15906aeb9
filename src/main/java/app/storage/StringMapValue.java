/*
 * Holds a map of string pairs as a StoredValue, compared and hashed by the map's contents.
 */
package app.storage;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StringMapValue implements StoredValue {
    
    public final Map<String, String> value;
    
    public StringMapValue(Map<String, String> value) {
        super();
        // The map reference is stored as given, so later changes to that map show up in getValue,
        // equals and hashCode.
        this.value = value;
    }
    
    /**
     * Takes a raw Map, so the types of its entries are not checked here.
     */
    public static final StringMapValue of(Map value) {
        return new StringMapValue(value);
    }
    
    @NotNull
    public static Map<String, ? extends String> identity(@NotNull Map<String, String> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value;
    }
    
    @NotNull
    public final Map<String, String> getValue() {
        return this.value;
    }
    
    @Override
    public final boolean equals(@Nullable Object other) {
        Map<String, String> value = this.value;
        // Intrinsics.areEqual handles null and then uses Map.equals. Two wrappers around different
        // map objects holding the same pairs are therefore equal.
        return other instanceof StringMapValue && Intrinsics.areEqual(value, ((StringMapValue) other).value);
    }
    
    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
    
    @NotNull
    @Override
    public final String toString() {
        return "StringMapValue(value=" + this.value + ')';
    }
}
