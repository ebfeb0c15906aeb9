package app.viewhandler;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.classdef.Capture.Frame.Scene.Window.ViewNode;
import app.support.CollectionKt;

import java.util.List;

import semantics.views.DrawableBoundsUtils;

/**
 * Describes the views of one class for a wireframe: their type, whether their children are
 * visited, the elements they draw, whether their content stays the same, and their scroll offset.
 */
public abstract class ViewHandler {

    public enum Traversal {
        TRAVERSE,
        SKIP
    }

    /**
     * Null when the class is not in the app.
     */
    public abstract Class<?> getViewClass();

    public Traversal traversal(View view) {
        return Traversal.SKIP;
    }

    public ViewNode.Type getViewType(View view) {
        return ViewNode.Type.VIEW;
    }

    /**
     * Adds the view's background, when it paints something.
     */
    public void collectElements(View view, List<ViewNode.Element> result) {
        Drawable background = view.getBackground();
        if (background != null) {
            CollectionKt.addNonNull(result, DrawableBoundsUtils.createDrawableNode(background));
        }
    }

    public boolean hasStaticContent(View view) {
        Drawable background = view.getBackground();
        return background == null || DrawableBoundsUtils.isStaticDrawable(background);
    }

    public Point getScrollOffset(View view) {
        return new Point(0, 0);
    }
}
