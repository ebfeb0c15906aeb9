/*
 * Tracks one touch sequence at a time in three fields: a down sets tapping and records the down
 * point, and each later event is compared with that point against the scaled touch slop. Leaving
 * the slop or a cancel clears tapping. An up inside the slop reports a Click, with the path from
 * elementPath, when tapping is still set and a target exists.
 */
package app.touch;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.AdapterView;

import app.interaction.Click;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Reports taps: a touch down, then the last pointer up within touch slop of it, on a view that
 * took the touch.
 */
public final class TouchInteractionListener extends AbstractEventHandler {
    /**
     * Cleared by any move out of slop, a cancel or an up; only the next down sets it again.
     */
    public boolean tapping;
    public float downX;
    public float downY;

    public TouchInteractionListener(@NotNull InteractionListener listener) {
        super(listener);
    }

    @Override
    public final void onTouchEvent(@NotNull View rootView, @Nullable View target, @NotNull MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.tapping = true;
            this.downX = event.getX();
            this.downY = event.getY();
            return;
        }
        // Slop is in pixels, read from the root view's context so it matches that display's
        // density.
        int slop = ViewConfiguration.get(rootView.getContext()).getScaledTouchSlop();
        // Each axis is checked on its own, a square, not a circle: with slop 8, a move of 6 in x
        // and 7 in y still counts as in slop.
        boolean inSlop = Math.abs(event.getX() - this.downX) <= slop && Math.abs(event.getY() - this.downY) <= slop;
        if (!inSlop || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            this.tapping = false;
        } else if (MotionEventKt.isLastPointerUp(event)) {
            // False if an earlier move left the slop, even when the finger came back before
            // lifting, since only a down sets tapping again.
            boolean tapped = this.tapping && target != null;
            this.tapping = false;
            if (tapped) {
                getListener().onInteraction(new Click(IdCounter.nextId(), System.currentTimeMillis(), elementPath(rootView, target)), null);
            }
        }
    }

    /**
     * The views from the root view down to the target.
     */
    public static final List<ElementNodeInfo> elementPath(View rootView, View target) {
        ArrayList<ElementNodeInfo> path = new ArrayList<>();
        View view = target;
        while (view != null) {
            ViewParent parent = view.getParent();
            // A view directly inside an AdapterView gets its adapter position; any other view gets
            // null.
            Integer position = parent instanceof AdapterView ? ((AdapterView<?>) parent).getPositionForView(view) : null;
            // Each view is put at the front, so the list ends up ordered from the root view to the
            // target.
            path.add(0, new ElementNodeInfo(identity(view), position, null));
            // The walk ends at rootView, or at a parent that is not a View, such as the window's
            // root.
            view = view != rootView && parent instanceof View ? (View) parent : null;
        }
        return path;
    }

    /**
     * The entry name of the view's id, else its class's simple name.
     */
    public static final String identity(View view) {
        if (view.getId() != View.NO_ID) {
            try {
                // An id found in resources gives its entry name, so android.R.id.button1 gives
                // button1.
                return view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                // an id made in code has no name
            }
        }
        // A view with no id, or with an id that has no name, falls back to its class name, such as
        // Button.
        return view.getClass().getSimpleName();
    }
}
