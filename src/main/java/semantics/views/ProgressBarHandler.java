/*
 * Describes a ProgressBar as a traversed view whose type depends on whether it is indeterminate.
 * After the inherited elements, it adds elements for the bar's current drawable. An indeterminate
 * bar adds one element built by DrawableBoundsUtils. For a determinate bar, the progress drawable
 * is drawn into this handler's own RecordingCanvas, and every recorded element is moved into the
 * view's frame. The bar counts as static only if neither of its drawables is animated.
 */
package semantics.views;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import java.util.Iterator;
import java.util.List;

import app.classdef.Capture.Frame.Scene.Window.ViewNode;
import app.util.ViewLayoutUtils;
import app.viewhandler.ViewHandler;

public class ProgressBarHandler extends ViewHandler {
    public final Class<?> progressBarClass = ProgressBar.class;
    /**
     * Belongs to this handler instance; its element list is cleared after each collection, so it
     * is empty when the next one starts.
     */
    public final RecordingCanvas drawingCanvas = new RecordingCanvas();

    @Override
    public ViewHandler.Traversal traversal(View view) {
        return ViewHandler.Traversal.TRAVERSE;
    }

    @Override
    public Class<?> getViewClass() {
        return this.progressBarClass;
    }

    @Override
    public void collectElements(View view, List<ViewNode.Element> result) {
        super.collectElements(view, result);
        if (view instanceof ProgressBar) {
            ProgressBar bar = (ProgressBar) view;
            Drawable drawable;
            ViewNode.Element drawableNode;
            if (bar.isIndeterminate()) {
                drawable = bar.getIndeterminateDrawable();
                if (drawable != null) {
                    drawableNode = DrawableBoundsUtils.createDrawableNode(drawable);
                    if (drawableNode != null) {
                        // Shifts the element by the bar's left and top padding so it sits in the
                        // view's coordinates rather than the drawable's.
                        drawableNode.getBounds().offset(bar.getPaddingLeft(), bar.getPaddingTop());
                        result.add(drawableNode);
                    }
                }
            } else {
                drawable = bar.getProgressDrawable();
                if (drawable != null) {
                    int saveCount = this.drawingCanvas.save();
                    // Mirror the drawing horizontally about the drawable's centre for this layout direction
                    if (ViewLayoutUtils.layoutDirection(bar) == ViewLayoutUtils.RIGHT_TO_LEFT) {
                        // Maps x to left + right - x. With bounds 10..110, x = 10 becomes 110 and
                        // x = 110 becomes 10.
                        this.drawingCanvas.translate(drawable.getBounds().left + drawable.getBounds().right, 0.0F);
                        this.drawingCanvas.scale(-1.0F, 1.0F);
                    }

                    // The clip is applied after mirroring, but the bounds map onto themselves, so
                    // it covers the same area in either direction.
                    this.drawingCanvas.clipRect(drawable.getBounds());
                    drawable.draw(this.drawingCanvas);
                    // Restoring to the saved count undoes the mirror and the clip before the next
                    // drawing.
                    this.drawingCanvas.restoreToCount(saveCount);
                    Iterator<ViewNode.Element> elements = this.drawingCanvas.getElements().iterator();

                    while(elements.hasNext()) {
                        drawableNode = elements.next();
                        drawableNode.getBounds().offset(bar.getPaddingLeft(), bar.getPaddingTop());
                        // Clip rects are shifted by the same padding so they stay aligned with
                        // their element.
                        if (drawableNode.getClipRect() != null) {
                            drawableNode.getClipRect().offset(bar.getPaddingLeft(), bar.getPaddingTop());
                        }
                        result.add(drawableNode);
                    }

                    this.drawingCanvas.getElements().clear();
                }
            }

        }
    }

    @Override
    public ViewNode.Type getViewType(View view) {
        // Views that are not a ProgressBar fall through to PROGRESS.
        return view instanceof ProgressBar && ((ProgressBar) view).isIndeterminate() ? ViewNode.Type.SPINNING_WHEEL : ViewNode.Type.PROGRESS;
    }

    @Override
    public final boolean hasStaticContent(View view) {
        if (super.hasStaticContent(view) && view instanceof ProgressBar) {
            ProgressBar bar = (ProgressBar) view;
            Drawable indeterminate = bar.getIndeterminateDrawable();
            // A missing drawable counts as not animated.
            boolean indeterminateAnimated = indeterminate != null && !DrawableBoundsUtils.isStaticDrawable(indeterminate);

            if (!indeterminateAnimated) {
                Drawable progress = bar.getProgressDrawable();
                boolean progressAnimated = progress != null && !DrawableBoundsUtils.isStaticDrawable(progress);

                if (!progressAnimated) {
                    return true;
                }
            }
        }

        return false;
    }
}
