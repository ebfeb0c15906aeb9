/*
 * Supplies the platform ActionMenuView class, looked up by name, to a handler that inherits all
 * layout handling from LayoutViewHandler.
 */
package semantics.views;

public final class ActionMenuViewHandler extends LayoutViewHandler {
    public final Class<?> actionMenuViewClass = app.support.ClassLoadingKt.forNameOrNull("android.widget.ActionMenuView");

    @Override
    public final Class<?> getViewClass() {
        return this.actionMenuViewClass;
    }
}
