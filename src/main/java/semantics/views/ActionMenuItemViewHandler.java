/*
 * Supplies the AppCompat ActionMenuItemView class, looked up by name, to a handler whose behaviour
 * all comes from MenuItemBaseHandler.
 */
package semantics.views;

public final class ActionMenuItemViewHandler extends MenuItemBaseHandler {
    public final Class<?> actionMenuItemViewClass = app.support.ClassLoadingKt.forNameOrNull("androidx.appcompat.view.menu.ActionMenuItemView");

    @Override
    public final Class<?> getViewClass() {
        return this.actionMenuItemViewClass;
    }
}
