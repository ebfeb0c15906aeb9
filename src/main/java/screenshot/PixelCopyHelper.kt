/*
 * Single entry point for PixelCopy requests. The copy is asynchronous, and the listener runs on
 * the given handler's thread once it finishes.
 */
package screenshot;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.view.PixelCopy;
import android.view.PixelCopy.OnPixelCopyFinishedListener;
import android.view.Surface;

internal object PixelCopyHelper {
    @JvmStatic
    fun requestCopy(
        surface: Surface, srcRect: Rect?, dest: Bitmap, listener: OnPixelCopyFinishedListener, handler: Handler
    ) {
        PixelCopy.request(surface, srcRect, dest, listener, handler)
    }
}
