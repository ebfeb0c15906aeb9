/*
 * Supplies the AppCompat ButtonBarLayout class, looked up by name, to a handler that inherits all
 * layout handling from LayoutViewHandler.
 */
package semantics.views;

public final class ButtonBarLayoutHandler extends LayoutViewHandler {
    public final Class<?> buttonBarLayoutClass = app.support.ClassLoadingKt.forNameOrNull("androidx.appcompat.widget.ButtonBarLayout");

    @Override
    public final Class<?> getViewClass() {
        return this.buttonBarLayoutClass;
    }
}
