/*
 * Converts a map of named StoredValues to and from a JSON text, where each name maps to an object
 * with a "type" tag and a "value". toJson writes the six known kinds as "String", "Int", "Long",
 * "Float", "Boolean" and "StringMap", and fromJson reads the same tags back into the caller's map.
 * A StringMap is nested as a JSON object of string pairs. Errors from org.json surface as
 * JSONException in both directions, and fromJson rejects an unknown tag with
 * IllegalArgumentException.
 */
package app.storage;

import app.support.JsonObjectKt;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public final class StoredValuesKt {
    
    @NotNull
    public static final String toJson(@NotNull HashMap<String, StoredValue> map) {
        Intrinsics.checkNotNullParameter(map, "map");
        try {
            JSONObject json = new JSONObject();
            Iterator<Entry<String, StoredValue>> entries = map.entrySet().iterator();
            
            while (entries.hasNext()) {
                Entry<String, StoredValue> entry = entries.next();
                String key = entry.getKey();
                StoredValue storedValue = entry.getValue();
                // Each entry becomes its own object. For example, IntValue(5) under "count" gives
                // "count": {"type": "Int", "value": 5}.
                JSONObject data = new JSONObject();
                if (storedValue instanceof StringValue) {
                    data.put("type", "String");
                    data.put("value", ((StringValue) storedValue).getValue());
                } else if (storedValue instanceof IntValue) {
                    data.put("type", "Int");
                    data.put("value", ((IntValue) storedValue).getValue());
                } else if (storedValue instanceof LongValue) {
                    data.put("type", "Long");
                    data.put("value", ((LongValue) storedValue).getValue());
                } else if (storedValue instanceof FloatValue) {
                    data.put("type", "Float");
                    data.put("value", ((FloatValue) storedValue).getValue());
                } else if (storedValue instanceof BooleanValue) {
                    data.put("type", "Boolean");
                    data.put("value", ((BooleanValue) storedValue).getValue());
                } else if (storedValue instanceof StringMapValue) {
                    data.put("type", "StringMap");
                    JSONObject stringMapJson = new JSONObject();
                    Iterator<Entry<String, String>> mapEntries = ((StringMapValue) storedValue).getValue().entrySet().iterator();
                    
                    while (mapEntries.hasNext()) {
                        Entry<String, String> mapEntry = mapEntries.next();
                        stringMapJson.put(mapEntry.getKey(), mapEntry.getValue());
                    }
                    
                    data.put("value", stringMapJson);
                }
                
                // put replaces by key, but the map's keys are already distinct, so each entry
                // appears once.
                json.put(key, data);
            }
            
            // The argument 2 indents nested objects by two spaces per level; the content is the
            // same as the compact output.
            String result = json.toString(2);
            Intrinsics.checkNotNullExpressionValue(result, "json.toString(2)");
            return result;
        } catch (Throwable undeclared) {
            // sneakyThrow itself throws the original Throwable, so a checked JSONException from
            // put passes up unwrapped even though toJson declares none. The outer throw is never
            // reached.
            throw sneakyThrow(undeclared);
        }
    }
    
    /**
     * Adds entries to the given map without clearing it: a key already present is overwritten and
     * other keys are kept. Entries are applied one at a time, so if a later entry fails, the ones
     * before it stay in the map.
     */
    public static final void fromJson(@NotNull String jsonString, @NotNull HashMap<String, StoredValue> map)
        throws JSONException {
        Intrinsics.checkNotNullParameter(jsonString, "jsonString");
        Intrinsics.checkNotNullParameter(map, "map");
        JSONObject json = new JSONObject(jsonString);
        Iterator<String> keyIterator = json.keys();
        Intrinsics.checkNotNullExpressionValue(keyIterator, "json.keys()");
        
        StoredValue value;
        while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            // getJSONObject and getString throw JSONException when the entry is not an object or
            // has no "type" string.
            JSONObject data = json.getJSONObject(key);
            Intrinsics.checkNotNullExpressionValue(key, "key");
            String type = data.getString("type");
            
            String stringValue;
            String mapKey;
            if (type != null) {
                switch (type) {
                    case "String":
                        stringValue = data.getString("value");
                        Intrinsics.checkNotNullExpressionValue(stringValue, "entry.getString(\"value\")");
                        value = StringValue.of(StringValue.identity(stringValue));
                        map.put(key, value);
                        // continue skips the throw at the end of the loop, so that throw is
                        // reached only by an unmatched tag.
                        continue;
                    case "Int":
                        value = IntValue.of(IntValue.identity(data.getInt("value")));
                        map.put(key, value);
                        continue;
                    case "Long":
                        value = LongValue.of(LongValue.identity(data.getLong("value")));
                        map.put(key, value);
                        continue;
                    case "Float":
                        Intrinsics.checkNotNullExpressionValue(data, "entry");
                        value = FloatValue.of(FloatValue.identity(JsonObjectKt.getFloat(data, "value")));
                        map.put(key, value);
                        continue;
                    case "Boolean":
                        value = BooleanValue.of(BooleanValue.identity(data.getBoolean("value")));
                        map.put(key, value);
                        continue;
                    case "StringMap":
                        // LinkedHashMap keeps the pairs in the order in which the nested object's
                        // keys are iterated.
                        Map<String, String> stringMap = new LinkedHashMap<>();
                        JSONObject valueJson = data.getJSONObject("value");
                        Iterator<String> mapKeyIterator = valueJson.keys();
                        Intrinsics.checkNotNullExpressionValue(mapKeyIterator, "value.keys()");
                        
                        while (mapKeyIterator.hasNext()) {
                            mapKey = mapKeyIterator.next();
                            Intrinsics.checkNotNullExpressionValue(mapKey, "mapKey");
                            String mapValue = valueJson.getString(mapKey);
                            Intrinsics.checkNotNullExpressionValue(mapValue, "value.getString(mapKey)");
                            stringMap.put(mapKey, mapValue);
                        }
                        value = StringMapValue.of(StringMapValue.identity(stringMap));
                        map.put(key, value);
                        continue;
                }
            }
            // For example, a tag "Double" ends the loop here with "Unsupported value type Double".
            throw new IllegalArgumentException("Unsupported value type " + type);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased at run time. The throwable is
        // therefore thrown as it is, with no wrapping and no cast failure.
        throw (T) thrown;
    }
}
