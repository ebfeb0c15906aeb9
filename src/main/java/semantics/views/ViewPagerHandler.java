/*
 * Treats ViewPager, looked up by name, as a group view whose scroll offset is its current scroll
 * position, returned as a new Point on each call.
 */
package semantics.views;

import android.graphics.Point;
import android.view.View;

import app.viewhandler.GroupViewHandler;

public final class ViewPagerHandler extends GroupViewHandler {
    public final Class<?> viewPagerClass = app.support.ClassLoadingKt.forNameOrNull("androidx.viewpager.widget.ViewPager");

    @Override
    public final Class<?> getViewClass() {
        return this.viewPagerClass;
    }

    @Override
    public final Point getScrollOffset(View view) {
        return new Point(view.getScrollX(), view.getScrollY());
    }
}
