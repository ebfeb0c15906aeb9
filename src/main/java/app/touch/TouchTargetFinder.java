package app.touch;

import android.view.View;
import android.view.ViewGroup;

import app.support.ReflectionHelper;

import org.jetbrains.annotations.Nullable;

public final class TouchTargetFinder {
    /**
     * Follows each view group's first touch target down from the root to the deepest view taking
     * the touch; null when the root passed it to no child.
     */
    @Nullable
    public static final View findTouchTarget(View root) {
        View target = null;
        View current = root;
        while (current instanceof ViewGroup) {
            Object touchTarget = ReflectionHelper.getField(current, "mFirstTouchTarget");
            View child = touchTarget == null ? null : (View) ReflectionHelper.getField(touchTarget, "child");
            if (child == null) {
                break;
            }
            target = child;
            current = child;
        }
        return target;
    }
}
