/*
 * Adds a SwitchCompat's track and thumb drawables, in that order, as elements after those that
 * DrawableCollectingHandler collects. A drawable becomes an element only when it can be read,
 * exists and has a visible fill.
 */
package semantics.views;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import java.util.List;

import app.classdef.Capture.Frame.Scene.Window.ViewNode;
import app.support.CollectionKt;

public class SwitchCompatHandler extends DrawableCollectingHandler {
    public final Class<?> switchCompatClass = app.support.ClassLoadingKt.forNameOrNull("androidx.appcompat.widget.SwitchCompat");

    @Override
    public Class<?> getViewClass() {
        return this.switchCompatClass;
    }

    @Override
    public final void collectElements(View view, List<ViewNode.Element> result) {
        // Inherited elements come first, so the track and thumb follow them in the result.
        super.collectElements(view, result);
        if (view instanceof SwitchCompat) {
            SwitchCompat switchView = (SwitchCompat) view;

            // Reading the drawables may fail; a failure counts as no drawable
            Drawable track;
            try {
                track = switchView.getTrackDrawable();
            } catch (Throwable e) {
                track = null;
            }

            // addNonNull receives null when the track is absent or could not be read, or when
            // createDrawableNode finds its fill invisible.
            CollectionKt.addNonNull(result, track != null ? DrawableBoundsUtils.createDrawableNode(track) : null);

            Drawable thumb;
            try {
                thumb = switchView.getThumbDrawable();
            } catch (Throwable e) {
                thumb = null;
            }

            CollectionKt.addNonNull(result, thumb != null ? DrawableBoundsUtils.createDrawableNode(thumb) : null);
        }
    }
}
