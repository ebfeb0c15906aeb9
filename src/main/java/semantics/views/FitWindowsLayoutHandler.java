/*
 * Handles the AppCompat FitWindowsLinearLayout, looked up by name, as a layout that always asks
 * for its children to be traversed, with the rest inherited from LayoutViewHandler.
 */
package semantics.views;

import android.view.View;

import app.viewhandler.ViewHandler;

public final class FitWindowsLayoutHandler extends LayoutViewHandler {
    public final Class<?> fitWindowsLayoutClass = app.support.ClassLoadingKt.forNameOrNull("androidx.appcompat.widget.FitWindowsLinearLayout");

    @Override
    public final ViewHandler.Traversal traversal(View view) {
        return ViewHandler.Traversal.TRAVERSE;
    }

    @Override
    public final Class<?> getViewClass() {
        return this.fitWindowsLayoutClass;
    }
}
