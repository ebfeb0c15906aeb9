package app.view;

import android.view.View;

import semantics.views.ViewTagUtils;

public final class ViewUtils {
    /**
     * A view flagged through ViewTagUtils.setFlag is left out of tracking.
     */
    public static final boolean isIgnoredView(View view) {
        return ViewTagUtils.getFlag(view);
    }
}
