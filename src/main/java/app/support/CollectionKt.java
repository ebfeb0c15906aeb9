/*
 * Null-skipping helpers for collections: a null element or list leaves the receiver unchanged
 * instead of being added, removed or passed on.
 */
package app.support;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionKt {
	public static final <E> void removeNonNull(Collection<E> $this$removeNonNull, E element) {
		Intrinsics.checkNotNullParameter($this$removeNonNull, "<this>");
		// A null element never reaches remove, so a collection that rejects null lookups is not
		// asked.
		if (element == null) return;
		else $this$removeNonNull.remove(element);
	}
	
	public static final <E> void addNonNull(Collection<E> $this$addNonNull, E element) {
		Intrinsics.checkNotNullParameter($this$addNonNull, "<this>");
		if (element == null) return;
		else $this$addNonNull.add(element);
	}
	
	public static final <E> void addAllNonNull(Collection<E> $this$addAllNonNull, List<? extends E> list) {
		Intrinsics.checkNotNullParameter($this$addAllNonNull, "<this>");
		// Only the list itself is checked; null elements inside a non-null list are added as they
		// are.
		if (list == null) return;
		else $this$addAllNonNull.addAll(list);
	}
}
