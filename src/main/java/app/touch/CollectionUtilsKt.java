/*
 * Maps each element of a collection through a transform and unboxes the results into an int array,
 * in iteration order.
 */
package app.touch;

import java.util.Collection;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionUtilsKt {
  public static final <T> int[] toIntArray(@NotNull Collection<? extends T> collection, @NotNull Function1<? super T, Integer> transform) {
		Intrinsics.checkNotNullParameter(collection, "<this>");
		Intrinsics.checkNotNullParameter(transform, "transform");
		int[] result = new int[collection.size()];
		int i = 0;

		for(Iterator<? extends T> iterator = collection.iterator(); iterator.hasNext(); ++i) {
			// A null result from the transform throws NullPointerException at intValue().
			result[i] = ((Number)transform.invoke(iterator.next())).intValue();
		}

		return result;
	}
}
