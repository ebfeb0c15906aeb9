/*
 * Reports whether a view group clips its children to its padding, treating a null result as true.
 */
package semantics.views;

import android.view.ViewGroup;

public final class ViewGroupUtils {
    public static final boolean isClipToPadding(ViewGroup group) {
        Boolean clipToPadding = group.getClipToPadding();
        return clipToPadding != null ? clipToPadding : true;
    }
}
