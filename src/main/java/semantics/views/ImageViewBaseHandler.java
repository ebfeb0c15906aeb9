package semantics.views;

import android.view.View;

import app.classdef.Capture.Frame.Scene.Window.ViewNode;
import app.viewhandler.ViewHandler;

/**
 * The base of the handlers for image views.
 */
public abstract class ImageViewBaseHandler extends ViewHandler {
    @Override
    public ViewNode.Type getViewType(View view) {
        return ViewNode.Type.IMAGE;
    }
}
