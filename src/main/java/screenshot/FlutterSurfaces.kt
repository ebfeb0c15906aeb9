/*
 * Decides whether a surface view renders transparently: only a Flutter surface view is checked,
 * through its field, and the answer is cached in a view tag.
 */
package screenshot;

import android.view.SurfaceView;

import app.support.ClassLoadingKt.forNameOrNull;
import app.support.getField;

internal val flutterSurfaceClass = forNameOrNull("io.flutter.embedding.android.FlutterSurfaceView")

internal val SurfaceView.isRenderTransparent: Boolean
    get() {
        var tagIsTransparent = getTag(TagKeys.RENDER_TRANSPARENT) as? Boolean
        // The lookup runs only while the tag holds no Boolean, so the reflective read happens once
        // per view.
        if (tagIsTransparent == null) {
            tagIsTransparent = if (this::class.java == flutterSurfaceClass) {
                // A missing or unreadable field counts as opaque.
                runCatching { getField<Boolean>("renderTransparently") }.getOrNull() ?: false
            } else {
                false
            }
            setTag(TagKeys.RENDER_TRANSPARENT, tagIsTransparent)
        }
        return tagIsTransparent
    }
