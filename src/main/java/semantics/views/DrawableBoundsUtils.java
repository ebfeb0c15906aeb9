/*
 * Computes the area a Drawable actually paints and wraps a visible drawable as a view-tree
 * element. Layer, inset and container drawables are unwrapped recursively. Most other drawables
 * are drawn into one shared static RecordingCanvas, and the bounds of the recorded elements are
 * merged. Clip drawables and the exact vector classes fall back to their declared bounds.
 * createDrawableNodeWith builds on getDrawableBounds and returns an element only when the resolved
 * fill is visible. Because the canvas is shared, each recording pass must leave its element list
 * empty for the next call.
 */
package semantics.views;

import android.graphics.Rect;
import android.graphics.drawable.AnimatedStateListDrawable;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;

import app.classdef.Capture.Frame.Scene.Window.ViewNode;
import app.graphics.Fill;

public final class DrawableBoundsUtils {
    /**
     * Reused by every recording pass; its element list must be empty when a pass starts, and the
     * clear after each pass ensures this.
     */
    public static final RecordingCanvas sharedCanvas;
    public static final Class<?> animatedVectorDrawableClass;
    public static final Class<?> vectorDrawableClass;

    static {
        // Looked up by name so that the exact-class checks below can keep vector drawables off the
        // recording path.
        animatedVectorDrawableClass = app.support.ClassLoadingKt.forNameOrNull("android.graphics.drawable.AnimatedVectorDrawable");
        vectorDrawableClass = app.support.ClassLoadingKt.forNameOrNull("android.graphics.drawable.VectorDrawable");
        sharedCanvas = new RecordingCanvas();
    }

    public static final Rect getDrawableBounds(Drawable drawable) {
        // Starts empty. Rect.union ignores empty arguments, and on an empty target it takes the
        // argument as is, so the first non-empty child's bounds become the total.
        Rect total = new Rect();
        Drawable child;
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable) drawable;
            int layerCount = layers.getNumberOfLayers();

            for(int index = 0; index < layerCount; ++index) {
                // Mask layers are not drawn, so they add no bounds
                if (layers.getId(index) != android.R.id.mask) {
                    child = layers.getDrawable(index);
                    if (child != null) {
                        total.union(getDrawableBounds(child));
                    }
                }
            }
        } else {
            if (drawable instanceof InsetDrawable) {
                // From API 23 the wrapped drawable can be read directly and is measured
                // recursively. Older versions record the inset drawable's own drawing instead.
                if (Build.VERSION.SDK_INT >= 23) {
                    child = ((InsetDrawable) drawable).getDrawable();
                    if (child != null) {
                        total.union(getDrawableBounds(child));
                    }

                    return total;
                }

                RecordingCanvas canvas = sharedCanvas;
                // Saving and then restoring to the same count leaves the shared canvas's transform
                // and clip as they were, whatever the drawable changed while drawing.
                int saveCount = canvas.save();
                drawable.draw(canvas);
                canvas.restoreToCount(saveCount);
                // On this path every recorded element counts, whether or not its fill is visible.
                for (ViewNode.Element element : canvas.getElements()) {
                    total.union(element.getBounds());
                }
            } else if (drawable instanceof DrawableContainer) {
                // Only the currently selected child is measured; when there is none, the result is
                // an empty rectangle.
                child = ((DrawableContainer) drawable).getCurrent();
                if (child != null) {
                    total.union(getDrawableBounds(child));
                }

                return total;
            } else if (!(drawable instanceof ClipDrawable) && drawable.getClass() != animatedVectorDrawableClass && drawable.getClass() != vectorDrawableClass) {
                // Record the drawing and keep only the visible parts
                RecordingCanvas canvas = sharedCanvas;
                int saveCount = canvas.save();
                drawable.draw(canvas);
                canvas.restoreToCount(saveCount);
                for (ViewNode.Element element : canvas.getElements()) {
                    if (element.getFill().isVisible()) {
                        total.union(element.getBounds());
                    }
                }
            } else {
                // Copies the declared bounds into the new Rect, so callers can offset the result
                // without moving the drawable.
                total.set(drawable.getBounds());
                return total;
            }

            // Empties the shared list so that the next recording starts fresh; the early-return
            // branches never record, so they do not need to clear it.
            sharedCanvas.getElements().clear();
        }

        return total;
    }

    public static final ViewNode.Element createDrawableNodeWith(Drawable drawable, ViewNode.Element.Flags flags) {
        Rect bounds = getDrawableBounds(drawable);
        Fill fill = DrawableFillUtils.resolveFill(drawable, bounds);
        // An invisible fill yields null so callers can skip the drawable. The last argument is
        // true only for a ColorDrawable whose fill is opaque.
        return !fill.isVisible() ? null : new ViewNode.Element(ViewNode.Element.Kind.GENERAL, fill, 0, bounds, null, flags, drawable instanceof ColorDrawable && fill.isOpaque());
    }

    public static ViewNode.Element createDrawableNode(Drawable drawable) {
        return createDrawableNodeWith(drawable, null);
    }

    public static final boolean isStaticDrawable(Drawable drawable) {
        // A null drawable also counts as static, because instanceof is false for null.
        return !(drawable instanceof AnimatedVectorDrawable) && !(drawable instanceof AnimatedStateListDrawable);
    }
}
