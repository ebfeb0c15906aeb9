/*
 * Compares an item collection with a list and reports additions and removals to a consumer, and
 * orders view and payload pairs by window layout type before returning the payloads.
 */
package app.support;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.ui.observers.DiffConsumer;
import app.ui.observers.ItemCollection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ViewUtilsKt {
	public static final void diffCollections(ItemCollection $this$diffCollections, ArrayList list, DiffConsumer consumer) {
		Intrinsics.checkNotNullParameter($this$diffCollections, "<this>");
		Intrinsics.checkNotNullParameter(list, "list");
		Intrinsics.checkNotNullParameter(consumer, "consumer");
		// First pass: each list item not in the collection goes to onAdded, once per occurrence,
		// so a duplicate in the list is reported twice.
		Iterator added = list.iterator();
		while (added.hasNext()) {
			Object item = added.next();
			if (!$this$diffCollections.contains(item)) consumer.onAdded(item);
		}
		// Second pass: each collection item missing from the list goes to onRemoved; items in both
		// are not reported.
		Iterator known = $this$diffCollections.iterator();
		while (known.hasNext()) {
			Object item = known.next();
			if (!list.contains(item)) consumer.onRemoved(item);
		}
	}
	
	
	/**
	 * Bubble sort that repeats full passes until one makes no swap.
	 */
	public static final <T> List<T> sortViewsByWindowType(List<? extends Pair<? extends View, ? extends T>> $this$sortViewsByWindowType) {
		Intrinsics.checkNotNullParameter($this$sortViewsByWindowType, "<this>");
		
		// The sort works on a copy, so the caller's list keeps its order.
		ArrayList<Pair<? extends View, ? extends T>> list = new ArrayList<>($this$sortViewsByWindowType);
		boolean isSorted;
		do {
			isSorted = true;
			// For an empty or one-element list lastIndex is -1 or 0, so no pair is compared and
			// one pass ends the loop.
			int lastI = CollectionsKt.getLastIndex(list);
			for (int i = 0; i < lastI; i++) {
				Pair<? extends View, ? extends T> current = list.get(i);
				View view = current.getFirst();
				
				Pair<? extends View, ? extends T> next = list.get(i + 1);
				View nextView = next.getFirst();
				
				// Only neighbours in the same window group whose layout params are both
				// WindowManager.LayoutParams are compared, so a view never moves past a neighbour
				// from another group. Within a group, a type of 2000 ahead of 1000 is swapped so
				// that 1000 comes first.
				if (ViewWindowKt.getWindowType(view) == ViewWindowKt.getWindowType(nextView)) {
					ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
					if (layoutParams instanceof WindowManager.LayoutParams) {
						ViewGroup.LayoutParams nextLayoutParams = nextView.getLayoutParams();
						if (nextLayoutParams instanceof WindowManager.LayoutParams
							&& ((WindowManager.LayoutParams) layoutParams).type > ((WindowManager.LayoutParams) nextLayoutParams).type) {
							list.set(i, next);
							list.set(i + 1, current);
							isSorted = false;
						}
					}
				}
			}
		} while (!isSorted);
		
		// Payloads come out in the sorted order with nulls dropped, so the result can be shorter
		// than the input.
		ArrayList<T> result = new ArrayList<>($this$sortViewsByWindowType.size());
		for (Pair<? extends View, ? extends T> pair : list) {
			CollectionKt.addNonNull(result, pair.getSecond());
		}
		return result;
	}
}
