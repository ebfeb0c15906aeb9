/*
 * Tests whether the first rect lies inside the second, with shared edges counting as inside; note
 * that the inner rect comes first.
 */
package semantics.views;

import android.graphics.RectF;

public final class RectFUtils {
    public static final boolean containsRect(RectF bounds, RectF rect) {
        return bounds.left >= rect.left && bounds.top >= rect.top && bounds.right <= rect.right && bounds.bottom <= rect.bottom;
    }
}
