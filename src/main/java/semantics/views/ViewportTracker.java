package semantics.views;

import android.graphics.Rect;

import app.classdef.Capture.Frame.Scene.Window.ViewNode;

import java.util.List;

/**
 * A viewport and the union of the rects tracked within it.
 */
public final class ViewportTracker {
    public final Rect viewport;
    public final Rect tracked = new Rect();

    public ViewportTracker(Rect viewport) {
        this.viewport = viewport;
    }

    public static final Rect currentViewport(ViewportTracker tracker) {
        return tracker.viewport;
    }

    /**
     * Adds the part of rect that lies in viewport; a rect outside it adds nothing.
     */
    public static final void trackRect(ViewportTracker tracker, Rect rect, Rect viewport) {
        Rect visible = new Rect(rect);
        if (visible.intersect(viewport)) {
            tracker.tracked.union(visible);
        }
    }

    /**
     * Tracks the bounds and clip of each of a node's elements.
     */
    public final Rect trackElements(List<ViewNode.Element> elements) {
        NodeBoundsVisitor visitor = new NodeBoundsVisitor(this);
        for (ViewNode.Element element : elements) {
            visitor.invoke(element);
        }
        return this.tracked;
    }
}
