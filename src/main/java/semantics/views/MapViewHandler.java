/*
 * Handles the Google Maps MapView class, looked up by name, as a view whose children are still
 * traversed while the view itself is reported with type MAP.
 */
package semantics.views;

import android.view.View;

import app.classdef.Capture.Frame.Scene.Window.ViewNode;
import app.viewhandler.ViewHandler;

public final class MapViewHandler extends ViewHandler {
    public final Class<?> mapViewClass = app.support.ClassLoadingKt.forNameOrNull("com.google.android.gms.maps.MapView");

    @Override
    public final ViewHandler.Traversal traversal(View view) {
        return ViewHandler.Traversal.TRAVERSE;
    }

    @Override
    public final Class<?> getViewClass() {
        return this.mapViewClass;
    }

    @Override
    public final ViewNode.Type getViewType(View view) {
        return ViewNode.Type.MAP;
    }
}
