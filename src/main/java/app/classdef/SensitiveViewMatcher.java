/*
 * Decides whether a given view counts as sensitive; each implementation supplies its own rule.
 */
package app.classdef;

import android.view.View;

public interface SensitiveViewMatcher {
    boolean isViewSensitive(View view);
}
