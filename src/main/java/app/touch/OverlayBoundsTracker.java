package app.touch;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.classdef.Frame;
import app.interaction.Interaction;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps the attached root views of overlay windows (any but the activities' base windows) and, on
 * each frame, reports the bounds on screen of each overlay that moved or changed size.
 */
public final class OverlayBoundsTracker extends AbstractEventHandler {
    /** Each overlay with the bounds last reported for it, null before the first report. */
    public final LinkedHashMap<View, Rect> overlays = new LinkedHashMap<>();

    public OverlayBoundsTracker(@NotNull InteractionListener listener) {
        super(listener);
    }

    @Override
    public final synchronized void onRootViewAttached(@NotNull View rootView) {
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        if (params instanceof WindowManager.LayoutParams && ((WindowManager.LayoutParams) params).type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
            this.overlays.put(rootView, null);
        }
    }

    @Override
    public final synchronized void onRootViewDetached(@NotNull View rootView) {
        this.overlays.remove(rootView);
    }

    @Override
    public final void onFrame(@NotNull Frame frame) {
        ArrayList<Rect> changed = new ArrayList<>();
        synchronized (this) {
            int[] location = new int[2];
            for (Map.Entry<View, Rect> overlay : this.overlays.entrySet()) {
                View view = overlay.getKey();
                view.getLocationOnScreen(location);
                Rect bounds = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
                if (!bounds.equals(overlay.getValue())) {
                    overlay.setValue(bounds);
                    changed.add(bounds);
                }
            }
        }
        for (Rect bounds : changed) {
            getListener().onInteraction(new Interaction.BoundsEvent(IdCounter.nextId(), System.currentTimeMillis(), new Rect(bounds)), null);
        }
    }
}
