/*
 * Compresses a JSON object into deflate bytes and reads typed values out of JSON objects, mostly
 * as nullable results. compressToBytes serialises the object to its JSON text, encodes it as UTF-8
 * and writes it through a best-compression deflater into an in-memory buffer. The OrNull getters
 * use null for a missing key, and for floats and longs also for a value that cannot be read as a
 * number, while getFloat throws JSONException instead.
 */
package app.support;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonObjectKt {
	public static final byte[] compressToBytes(JSONObject $this$compressToBytes) {
		try {
			Intrinsics.checkNotNullParameter($this$compressToBytes, "<this>");
			String jsonString = $this$compressToBytes.toString();
			Intrinsics.checkNotNullExpressionValue(jsonString, "toString()");
			// The buffer starts at the text length, which compressed output usually stays below.
			ByteArrayOutputStream bytesStream = new ByteArrayOutputStream(jsonString.length());
			Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
			OutputStream compressedStream = new DeflaterOutputStream(bytesStream, deflater);
			try {
				byte[] bytes = jsonString.getBytes(Charsets.UTF_8);
				Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
				compressedStream.write(bytes);
			} catch (Throwable e) {
				// On a write failure the stream is closed before the original exception is
				// rethrown, and any close failure is attached to it rather than replacing it.
				try {
					throw e;
				} finally {
					CloseableKt.closeFinally(compressedStream, e);
				}
			}
			// Closing finishes the deflate stream and flushes its trailing bytes into bytesStream,
			// so toByteArray must come after this call or the output would be truncated.
			CloseableKt.closeFinally(compressedStream, null);
			// The stream does not end a deflater it was handed, so its native memory is freed here.
			deflater.end();
			byte[] compressedContent = bytesStream.toByteArray();
			bytesStream.close();
			Intrinsics.checkNotNullExpressionValue(compressedContent, "compressedContent");
			return compressedContent;
		} catch (Throwable undeclared) {
			// rethrow never returns; checked exceptions from the streams reach the caller
			// unwrapped and undeclared.
			throw rethrow(undeclared);
		}
	}
	
	public static final float getFloat(JSONObject $this$float, String name) throws JSONException {
		Intrinsics.checkNotNullParameter($this$float, "<this>");
		Intrinsics.checkNotNullParameter(name, "name");
		// getDouble throws JSONException for a missing or non-numeric value; the narrowing cast
		// keeps only float precision, so 0.1 becomes the nearest float.
		return (float) $this$float.getDouble(name);
	}
	
	public static final Boolean getBooleanOrNull(JSONObject $this$booleanOrNull, String name) {
		Intrinsics.checkNotNullParameter($this$booleanOrNull, "<this>");
		Intrinsics.checkNotNullParameter(name, "name");
		// A present value that cannot be read as a boolean yields false, not null: {"a": 1} gives
		// false for "a".
		return $this$booleanOrNull.has(name) ? Boolean.valueOf($this$booleanOrNull.optBoolean(name)) : null;
	}
	
	public static final Float getFloatOrNull(JSONObject $this$floatOrNull, String name) {
		Intrinsics.checkNotNullParameter($this$floatOrNull, "<this>");
		Intrinsics.checkNotNullParameter(name, "name");
		double value = $this$floatOrNull.optDouble(name);
		// optDouble gives NaN for a missing key or a non-numeric value, which is mapped to null; a
		// number beyond the float range, such as 1e40, casts to infinity.
		if (Double.isNaN(value)) return null;
		else return Float.valueOf((float) value);
	}
	
	public static final Long getLongOrNull(JSONObject $this$longOrNull, String name) {
		Intrinsics.checkNotNullParameter($this$longOrNull, "<this>");
		Intrinsics.checkNotNullParameter(name, "name");
		// A missing or non-numeric value is null; a number is read as a long, so 2.9 truncates to 2.
		return getFloatOrNull($this$longOrNull, name) != null ? Long.valueOf($this$longOrNull.optLong(name)) : null;
	}
	
	public static final String getStringOrNull(JSONObject $this$stringOrNull, String key) throws JSONException {
		Intrinsics.checkNotNullParameter($this$stringOrNull, "<this>");
		Intrinsics.checkNotNullParameter(key, "key");
		// A present key always goes through getString, so only an absent key gives null.
		return $this$stringOrNull.has(key) ? $this$stringOrNull.getString(key) : null;
	}
	
	// Rethrows a checked exception without declaring it, as Kotlin code does
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
