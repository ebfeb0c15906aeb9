package screenshot

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager

/**
 * Copies a window's surface into the bitmap; the copy is answered on a background thread.
 */
internal abstract class SurfaceCaptureBase : CaptureStrategy {

    /** The part of the surface that is copied. */
    val srcRect = Rect()

    val surfaceCopyHandler: Handler by lazy {
        Handler(HandlerThread("SurfaceCopy").apply { start() }.looper)
    }

    /** The inset of the window's surface around its content, 0 without one. */
    fun surfaceOffset(view: View): Int = (view.layoutParams as? WindowManager.LayoutParams)?.surfaceInsets?.left ?: 0

    abstract fun copyPixels(surface: Surface, srcRect: Rect, bitmap: Bitmap): Boolean

    override fun clearToBlack(view: SurfaceView, bitmap: Bitmap) {
        bitmap.eraseColor(if (view.isRenderTransparent) Color.TRANSPARENT else Color.BLACK)
    }
}
