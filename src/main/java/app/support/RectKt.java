/*
 * Converts a float rectangle to an integer one by adding 0.5 to each edge and truncating toward
 * zero.
 */
package app.support;

import android.graphics.Rect;
import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;

public final class RectKt {
	public static final Rect toRect(RectF $this$toRect) {
		Intrinsics.checkNotNullParameter($this$toRect, "<this>");
		// 1.4 gives 1 and 1.5 gives 2; a negative edge such as -1.7 gives -1.
		return new Rect((int) ($this$toRect.left + 0.5f),
			(int) ($this$toRect.top + 0.5f),
			(int) ($this$toRect.right + 0.5f),
			(int) ($this$toRect.bottom + 0.5f));
	}
}
