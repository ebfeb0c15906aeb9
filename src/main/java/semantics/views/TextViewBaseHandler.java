package semantics.views;

import android.view.View;

import app.classdef.Capture.Frame.Scene.Window.ViewNode;
import app.viewhandler.ViewHandler;

/**
 * The base of the handlers for text views.
 */
public abstract class TextViewBaseHandler extends ViewHandler {
    @Override
    public ViewNode.Type getViewType(View view) {
        return ViewNode.Type.TEXT;
    }
}
