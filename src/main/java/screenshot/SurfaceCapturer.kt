/*
 * Copies a surface view's pixels into a bitmap through PixelCopy, taking the Surface from the
 * view's parent by reflection. captureView builds the source rectangle and lets copyPixels start
 * the copy. When the view sticks out above its window, it waits on copyFinished and then shifts
 * the rows down. copyPixels closes the condition before each request, and the finish listener
 * reopens it.
 */
package screenshot;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.ConditionVariable;
import android.view.PixelCopy.OnPixelCopyFinishedListener;
import android.view.Surface;
import android.view.View;

import app.classdef.Capture.Frame.Scene.Window;
import app.support.getField;

internal open class SurfaceCapturer : SurfaceCaptureBase() {

    /** Open unless a copy requested here is still running; closed by copyPixels. */
    private val copyFinished = ConditionVariable(true)

    private val onCopyFinished = OnPixelCopyFinishedListener { _ -> copyFinished.open() }

    final override fun captureView(
        view: View, windowDescription: Window, viewDescription: Window.ViewNode, bitmap: Bitmap
    ) {
        // A parent without the field ends the capture and leaves the bitmap untouched.
        val surface = try {
            view.parent?.getField<Surface>("mSurface")
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
            return
        }
        val windowMargin = surfaceOffset(view)
        // The rectangle has the view's size and is shifted by the same margin on both axes.
        srcRect.set(windowMargin, windowMargin, windowMargin + view.width, windowMargin + view.height)
        if (surface?.isValid == true) {
            val successfullyCopied = copyPixels(surface, srcRect, bitmap)
            if (successfullyCopied) {
                if (viewDescription.rect.top < 0) {
                    // The copied rows are moved only once the copy has written them.
                    copyFinished.block()
                    // Move rows down by the part of the view lying above the window's top edge
                    val copiedOffset = -viewDescription.rect.top
                    val pixels = acquire(bitmap.width)
                    // Rows are walked bottom-up, so each row is read before a lower one overwrites
                    // it. With height 100 and offset 20, row 79 goes to 99 first, and rows 0 to 19
                    // keep their copied pixels.
                    for (y in (0 until bitmap.height - copiedOffset).reversed()) {
                        bitmap.getPixels(pixels, 0, bitmap.width, 0, y, bitmap.width, 1)
                        bitmap.setPixels(pixels, 0, bitmap.width, 0, y + copiedOffset, bitmap.width, 1)
                    }
                    release(pixels)
                }
            } else {
                // A request that could not be made leaves the bitmap transparent rather than
                // stale.
                bitmap.eraseColor(Color.TRANSPARENT)
            }
        }
    }

    override fun copyPixels(surface: Surface, srcRect: Rect, bitmap: Bitmap): Boolean {
        copyFinished.close()
        return try {
            PixelCopyHelper.requestCopy(surface, srcRect, bitmap, onCopyFinished, surfaceCopyHandler)
            true
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
