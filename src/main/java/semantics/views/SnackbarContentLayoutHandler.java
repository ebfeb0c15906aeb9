/*
 * Supplies the Material SnackbarContentLayout class, looked up by name, to a handler that inherits
 * all layout handling from LayoutViewHandler.
 */
package semantics.views;

public final class SnackbarContentLayoutHandler extends LayoutViewHandler {
    public final Class<?> snackbarContentLayoutClass = app.support.ClassLoadingKt.forNameOrNull("com.google.android.material.snackbar.SnackbarContentLayout");

    @Override
    public final Class<?> getViewClass() {
        return this.snackbarContentLayoutClass;
    }
}
