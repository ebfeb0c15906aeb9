/*
 * Captures a view by drawing it onto a pooled canvas backed by the target bitmap. It then adds
 * texture views, whose content is fetched with getBitmap. The main draw runs through
 * ErrorReporter.runAndWait, and each texture copy is posted separately and counted on a CountLatch
 * before the canvas goes back to MEMORY.
 */
package screenshot;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import app.classdef.Capture.Frame.Scene.Window;
import app.descriptions.findViewDescription;
import app.ui.observers.CountLatch;
import app.ui.observers.ErrorReporter;
import app.views.visitHierarchy;

internal class WindowCapturer : CaptureStrategy {
    /**
     * DST_OVER puts texture pixels only beneath what the bitmap already holds, so content drawn in
     * the first pass stays on top.
     */
    private val paint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
    }

    override fun clearToBlack(view: SurfaceView, bitmap: Bitmap) {
        bitmap.eraseColor(Color.BLACK)
    }

    override fun captureView(
        view: View, windowDescription: Window,
        viewDescription: Window.ViewNode, bitmap: Bitmap
    ) {
        // Cleared so that areas the view leaves empty let the DST_OVER texture draws show through,
        // and so nothing from an earlier capture remains.
        bitmap.eraseColor(Color.TRANSPARENT)
        val canvas = MEMORY.acquireCanvas()
        canvas.setBitmap(bitmap)

        var isLaidOut = false

        ErrorReporter.runAndWait {
            isLaidOut = view.isLaidOut
            if (isLaidOut) {
                view.background?.draw(canvas)
                val saveCount = canvas.save()
                // Undoing the scroll offset puts the view's visible content, not its scroll
                // origin, at the bitmap's top-left.
                canvas.translate(-view.scrollX.toFloat(), -view.scrollY.toFloat())
                view.draw(canvas)
                canvas.restoreToCount(saveCount)
            }
        }
        // A view that is not laid out leaves the bitmap fully transparent.
        if (isLaidOut) {
            // Texture views are drawn asynchronously; the latch waits for every posted draw
            val latch = CountLatch(0)
            view.visitHierarchy { v ->
                if (v is TextureView) {
                    val node = windowDescription.findViewDescription(v)
                    if (node != null) {
                        if (!node.isFixed) {
                            latch.increment()
                            ErrorReporter.post {
                                val textureBitmap = v.getBitmap()
                                if (textureBitmap != null) {
                                    canvas.drawBitmap(textureBitmap, null, node.rect, paint)
                                }
                                latch.countDown()
                            }
                        }
                    }
                }
            }
            latch.await()
        }
        MEMORY.release(canvas)
    }

}
