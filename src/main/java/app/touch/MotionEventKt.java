/*
 * Tests for ACTION_UP, which Android sends only when the final pointer lifts; ACTION_POINTER_UP
 * from an earlier finger gives false.
 */
package app.touch;

import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class MotionEventKt {
    public static final boolean isLastPointerUp(MotionEvent $this$isLastPointerUp) {
        Intrinsics.checkNotNullParameter($this$isLastPointerUp, "<this>");
        return $this$isLastPointerUp.getActionMasked() == MotionEvent.ACTION_UP;
    }
}
