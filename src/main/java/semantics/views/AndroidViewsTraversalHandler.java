/*
 * Handles the Compose AndroidViewsHandler container, looked up by its class name, as a group view.
 * It always asks for the container's children to be traversed, and the rest of its handling comes
 * from GroupViewHandler.
 */
package semantics.views;

import android.view.View;

import app.viewhandler.GroupViewHandler;
import app.viewhandler.ViewHandler;

public final class AndroidViewsTraversalHandler extends GroupViewHandler {
    public final Class<?> androidViewsHandlerClass = app.support.ClassLoadingKt.forNameOrNull("androidx.compose.ui.platform.AndroidViewsHandler");

    @Override
    public final ViewHandler.Traversal traversal(View view) {
        return ViewHandler.Traversal.TRAVERSE;
    }

    @Override
    public final Class<?> getViewClass() {
        return this.androidViewsHandlerClass;
    }
}
