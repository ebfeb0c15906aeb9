/*
 * Reports TextureView instances as traversed views of type SURFACE, the same type
 * SurfaceViewHandler uses, but keeps the inherited static-content check.
 */
package semantics.views;

import android.view.TextureView;
import android.view.View;

import app.classdef.Capture.Frame.Scene.Window.ViewNode;
import app.viewhandler.ViewHandler;

public final class TextureViewHandler extends ViewHandler {
    public final Class<?> textureViewClass = TextureView.class;

    @Override
    public final ViewHandler.Traversal traversal(View view) {
        return ViewHandler.Traversal.TRAVERSE;
    }

    @Override
    public final Class<?> getViewClass() {
        return this.textureViewClass;
    }

    @Override
    public final ViewNode.Type getViewType(View view) {
        return ViewNode.Type.SURFACE;
    }
}
