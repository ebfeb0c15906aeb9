package semantics.views;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.graphics.ColorUtils;

import app.classdef.Capture.Frame.Scene.Window.ViewNode;
import app.graphics.Fill;

import java.util.List;

public final class DrawableFillUtils {
    public static final RecordingCanvas fillCanvas = new RecordingCanvas();

    /**
     * A colour or gradient drawable's own colour; for any other drawable, the fill of the last
     * visible element it draws within bounds, or a transparent fill when it draws none.
     */
    public static final Fill resolveFill(Drawable drawable, Rect bounds) {
        if (drawable instanceof ColorDrawable) {
            return new Fill(((ColorDrawable) drawable).getColor());
        }
        if (drawable instanceof GradientDrawable) {
            ColorStateList colors = ((GradientDrawable) drawable).getColor();
            if (colors != null) {
                int color = colors.getColorForState(drawable.getState(), colors.getDefaultColor());
                // The drawable's own alpha scales its colour's.
                return new Fill(ColorUtils.setAlphaComponent(color, Color.alpha(color) * drawable.getAlpha() / 255));
            }
        }
        RecordingCanvas canvas = fillCanvas;
        int saveCount = canvas.save();
        canvas.clipRect(bounds);
        drawable.draw(canvas);
        canvas.restoreToCount(saveCount);
        List<ViewNode.Element> elements = canvas.getElements();
        Fill fill = new Fill(0);
        for (int i = elements.size() - 1; i >= 0; i--) {
            if (elements.get(i).getFill().isVisible()) {
                fill = elements.get(i).getFill();
                break;
            }
        }
        elements.clear();
        return fill;
    }
}
