/*
 * Binds the platform TableLayout class to layout handling inherited from LayoutViewHandler.
 */
package semantics.views;

import android.widget.TableLayout;

public final class TableLayoutHandler extends LayoutViewHandler {
    public final Class<?> tableLayoutClass = TableLayout.class;

    @Override
    public final Class<?> getViewClass() {
        return this.tableLayoutClass;
    }
}
