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
	/**
	 * Elements of list not in this collection are reported as added, then elements of this
	 * collection not in list as removed. Matching uses contains, and neither side is changed.
	 */
	public static final void diffCollections(ItemCollection $this$diffCollections, ArrayList list, DiffConsumer consumer) {
		Intrinsics.checkNotNullParameter($this$diffCollections, "<this>");
		Intrinsics.checkNotNullParameter(list, "list");
		Intrinsics.checkNotNullParameter(consumer, "consumer");
		Iterator it = list.iterator();
		while (it.hasNext()) {
			Object obj = it.next();
			if (!$this$diffCollections.contains(obj)) consumer.onAdded(obj);
		}
		Iterator it2 = $this$diffCollections.iterator();
		while (it2.hasNext()) {
			Object obj2 = it2.next();
			if (!list.contains(obj2)) consumer.onRemoved(obj2);
		}
	}
	
	
	/**
	 * Bubble sort that compares only adjacent views with equal getWindowType and
	 * WindowManager.LayoutParams on both. A pair failing that test is never swapped, so views
	 * cannot move past it.
	 */
	public static final <T> List<T> sortViewsByWindowType(List<? extends Pair<? extends View, ? extends T>> $this$sortViewsByWindowType) {
		Intrinsics.checkNotNullParameter($this$sortViewsByWindowType, "<this>");
		
		// Sorts a copy so the caller's list keeps its order.
		ArrayList<Pair<? extends View, ? extends T>> list = new ArrayList<>($this$sortViewsByWindowType);
		boolean isSorted;
		do {
			isSorted = true;
			// For an empty or single-element list the last index is at most 0, so the loop does no
			// work.
			int lastI = CollectionsKt.getLastIndex(list);
			for (int i = 0; i < lastI; i++) {
				int i2 = i + 1;
				Pair<? extends View, ? extends T> first = list.get(i);
				Intrinsics.checkNotNullExpressionValue(first, "list[i]");
				Pair it = first;
				View it2 = (View) it.getFirst();
				
				Pair<? extends View, ? extends T> first2 = list.get(i + 1);
				Intrinsics.checkNotNullExpressionValue(first2, "list[i + 1]");
				Pair nextViewFirst = first2;
				View nextView = (View) nextViewFirst.getFirst();
				
				if (ViewWindowKt.getWindowType(it2) == ViewWindowKt.getWindowType(nextView)) {
					ViewGroup.LayoutParams layoutParams = it2.getLayoutParams();
					if (!(layoutParams instanceof WindowManager.LayoutParams)) layoutParams = null;
					WindowManager.LayoutParams it3 = (WindowManager.LayoutParams) layoutParams;
					if (it3 != null) {
						ViewGroup.LayoutParams layoutParams2 = nextView.getLayoutParams();
						if (!(layoutParams2 instanceof WindowManager.LayoutParams)) layoutParams2 = null;
						WindowManager.LayoutParams it4 = (WindowManager.LayoutParams) layoutParams2;
						//noinspection ConstantConditions
						if (it4 != null && it3.type > it4.type) {
							list.set(i, nextViewFirst);
							list.set(i2, it);
							isSorted = false;
						}
					}
				}
			}
		} while (!isSorted);
		
		ArrayList<T> result = new ArrayList<>($this$sortViewsByWindowType.size());
		int sortedListSize = list.size();
		for (int i3 = 0; i3 < sortedListSize; i3++) {
			Pair<? extends View, ? extends T> it5 = list.get(i3);
			// Null second values are dropped, so the result can be shorter than the input.
			CollectionKt.addNonNull(result, it5.getSecond());
		}
		return result;
	}
}
