/*
 * Stores a boolean on a view under the ViewTagKeys.TAG_FLAG tag key and reads it back.
 */
package semantics.views;

import android.view.View;

public final class ViewTagUtils {
    public static final void setFlag(View view, boolean value) {
        view.setTag(ViewTagKeys.TAG_FLAG, value);
    }

    public static final boolean getFlag(View view) {
        Object tag = view.getTag(ViewTagKeys.TAG_FLAG);
        // A missing tag, or a tag of any other type, reads as false.
        Boolean flag = tag instanceof Boolean ? (Boolean) tag : null;
        return flag != null ? flag.booleanValue() : false;
    }
}
