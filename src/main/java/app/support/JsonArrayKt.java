/*
 * Maps each index of a JSON array through a transformation that receives the array and the index,
 * keeping non-null results in index order.
 */
package app.support;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;

public final class JsonArrayKt {
	public static final <T> List<T> mapToList(JSONArray $this$mapToList, Function2<? super JSONArray, ? super Integer, ? extends T> transformation) {
		Intrinsics.checkNotNullParameter($this$mapToList, "<this>");
		Intrinsics.checkNotNullParameter(transformation, "transformation");
		
		ArrayList<T> result = new ArrayList<>();
		int length = $this$mapToList.length();
		for (int i = 0; i < length; i++) {
			T t = transformation.invoke($this$mapToList, i);
			// A null result is dropped, so the list can be shorter than the array; an empty array
			// gives an empty list.
			CollectionKt.addNonNull(result, t);
		}
		return result;
	}
}
