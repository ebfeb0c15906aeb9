/*
 * Supplies AppCompat's MenuDropDownListView nested class, looked up by its binary name, to list
 * handling inherited from ListViewHandler.
 */
package semantics.views;

public final class MenuDropDownListViewHandler extends ListViewHandler {
    public final Class<?> menuDropDownListViewClass = app.support.ClassLoadingKt.forNameOrNull("androidx.appcompat.widget.MenuPopupWindow$MenuDropDownListView");

    @Override
    public final Class<?> getViewClass() {
        return this.menuDropDownListViewClass;
    }
}
