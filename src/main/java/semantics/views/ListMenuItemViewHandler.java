/*
 * Supplies the AppCompat ListMenuItemView class, looked up by name, to a handler that inherits all
 * layout handling from LayoutViewHandler.
 */
package semantics.views;

public final class ListMenuItemViewHandler extends LayoutViewHandler {
    public final Class<?> listMenuItemViewClass = app.support.ClassLoadingKt.forNameOrNull("androidx.appcompat.view.menu.ListMenuItemView");

    @Override
    public final Class<?> getViewClass() {
        return this.listMenuItemViewClass;
    }
}
