/*
 * Translates a canvas by integer offsets, converting them to the floats that Canvas.translate
 * takes.
 */
package semantics.views;

import android.graphics.Canvas;

public final class CanvasUtils {
    public static final void translateCanvas(Canvas canvas, int dx, int dy) {
        canvas.translate((float) dx, (float) dy);
    }
}
