package app.touch;

import java.util.Comparator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListInsertKt {
    /**
     * Inserts element after the last element not greater than it, so equal elements keep the order
     * they came in.
     */
    public static final <T> void insertSorted(List<T> $this$insertSorted, T element, Comparator<? super T> comparator) {
        Intrinsics.checkNotNullParameter($this$insertSorted, "<this>");
        Intrinsics.checkNotNullParameter(comparator, "comparator");
        int index = $this$insertSorted.size();
        while (index > 0 && comparator.compare($this$insertSorted.get(index - 1), element) > 0) {
            index--;
        }
        $this$insertSorted.add(index, element);
    }
}
