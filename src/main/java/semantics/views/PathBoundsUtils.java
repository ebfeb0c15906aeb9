/*
 * Computes a path's bounding box into a shared static RectF and returns it as text; each call
 * overwrites that RectF.
 */
package semantics.views;

import android.graphics.Path;
import android.graphics.RectF;

public final class PathBoundsUtils {
    public static final RectF scratchBounds = new RectF();

    public static final String pathBoundsToString(Path path) {
        path.computeBounds(scratchBounds, false);
        return "Path(bounds: " + scratchBounds + ")";
    }
}
