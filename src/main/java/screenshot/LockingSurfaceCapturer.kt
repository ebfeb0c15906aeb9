package screenshot;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.PixelCopy.OnPixelCopyFinishedListener;
import android.view.Surface;

import app.ui.observers.ConditionLock;

internal class LockingSurfaceCapturer : SurfaceCapturer() {

    private val lock = ConditionLock()

    private val lockingListener = OnPixelCopyFinishedListener { lock.open() }

    // Blocks until the pixel copy has finished
    override fun copyPixels(surface: Surface, srcRect: Rect, bitmap: Bitmap): Boolean {
        // Closed before the request, so block() waits for this copy's callback and not an earlier
        // open().
        lock.close()
        val successfullyCopied = try {
            PixelCopyHelper.requestCopy(surface, srcRect, bitmap, lockingListener, surfaceCopyHandler)
            true
        } catch (e: IllegalArgumentException) {
            false
        }
        // A request that did not go out has no callback to open the lock.
        if (successfullyCopied) lock.block()
        return successfullyCopied
    }
}
