/*
 * Maps a view's resolved layout direction onto this code's own constants: RIGHT_TO_LEFT for RTL,
 * LEFT_TO_RIGHT otherwise.
 */
package app.util;

import android.view.View;

public final class ViewLayoutUtils {
    public static final int LEFT_TO_RIGHT = 1;
    public static final int RIGHT_TO_LEFT = 2;

    public static final int layoutDirection(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? RIGHT_TO_LEFT : LEFT_TO_RIGHT;
    }
}
