/*
 * A one-argument function object that passes a view element's bounds, and its clip rect when it
 * has one, to ViewportTracker.trackRect for the owning tracker.
 */
package semantics.views;

import android.graphics.Rect;

import app.classdef.Capture.Frame.Scene.Window.ViewNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NodeBoundsVisitor extends Lambda implements Function1 {
    public final ViewportTracker owner;

    public NodeBoundsVisitor(ViewportTracker owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object element) {
        ViewNode.Element node = (ViewNode.Element) element;
        // The viewport is read again for each rect, so each call uses whatever viewport the
        // tracker holds at that moment.
        ViewportTracker.trackRect(this.owner, node.getBounds(), ViewportTracker.currentViewport(this.owner));
        Rect clipRect = node.getClipRect();
        if (clipRect != null) {
            ViewportTracker.trackRect(this.owner, clipRect, ViewportTracker.currentViewport(this.owner));
        }

        // Returns Unit because the visitor is used only for its tracking side effect.
        return Unit.INSTANCE;
    }
}
