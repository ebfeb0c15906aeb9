package screenshot;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.ConditionVariable;
import android.view.PixelCopy;
import android.view.PixelCopy.OnPixelCopyFinishedListener;
import android.view.Surface;

internal class LockingSurfaceCapturer : SurfaceCapturer() {

    private val lock = ConditionVariable()

    private var copyResult = PixelCopy.SUCCESS

    private val lockingListener = OnPixelCopyFinishedListener { result -> copyResult = result; lock.open() }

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
        // A copy that finished with an error code has not filled the bitmap.
        return successfullyCopied && copyResult == PixelCopy.SUCCESS
    }
}
