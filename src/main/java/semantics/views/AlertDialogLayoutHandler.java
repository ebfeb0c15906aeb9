/*
 * Supplies the platform's internal AlertDialogLayout class, looked up by name, to a handler that
 * inherits all layout handling from LayoutViewHandler.
 */
package semantics.views;

public final class AlertDialogLayoutHandler extends LayoutViewHandler {
    public final Class<?> alertDialogLayoutClass = app.support.ClassLoadingKt.forNameOrNull("com.android.internal.widget.AlertDialogLayout");

    @Override
    public final Class<?> getViewClass() {
        return this.alertDialogLayoutClass;
    }
}
