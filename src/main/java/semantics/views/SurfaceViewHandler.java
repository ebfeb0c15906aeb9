/*
 * Reports SurfaceView instances as traversed views of type SURFACE whose content is never treated
 * as static. Subclasses may change the view class and type, but not the traversal or the static
 * check, which are final.
 */
package semantics.views;

import android.view.SurfaceView;
import android.view.View;

import app.classdef.Capture.Frame.Scene.Window.ViewNode;
import app.viewhandler.ViewHandler;

public class SurfaceViewHandler extends ViewHandler {
    public final Class<?> surfaceViewClass = SurfaceView.class;

    @Override
    public final ViewHandler.Traversal traversal(View view) {
        return ViewHandler.Traversal.TRAVERSE;
    }

    @Override
    public Class<?> getViewClass() {
        return this.surfaceViewClass;
    }

    @Override
    public ViewNode.Type getViewType(View view) {
        return ViewNode.Type.SURFACE;
    }

    @Override
    public final boolean hasStaticContent(View view) {
        return false;
    }
}
