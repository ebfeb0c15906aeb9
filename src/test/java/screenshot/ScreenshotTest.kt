/*
 * Robolectric tests for screen capture in this package: drawing a view tree into a bitmap, copying
 * the window surface with a vertical offset, caching whether a SurfaceView renders transparently,
 * and a time-limited pool of arrays. node builds Window.ViewNode entries whose ids are the view's
 * identity hash in hex, so each node points at one view instance. offMainThread runs capture work
 * on a worker thread while the test thread keeps idling the main looper.
 */
package screenshot

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import android.widget.FrameLayout
import app.classdef.Capture.Frame.Scene.Window
import app.support.getField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScreenshotTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * A null children list makes the node a leaf.
     */
    private fun node(view: Any, rect: Rect, isFixed: Boolean, children: List<Window.ViewNode>? = null) =
        Window.ViewNode(Integer.toHexString(System.identityHashCode(view)), Window.ViewNode.Type.VIEW, rect, isFixed, children)

    /** Runs the block off the main thread while the main looper runs what it posts. */
    private fun offMainThread(block: () -> Unit) {
        val worker = Thread(block).apply { start() }
        // Polling instead of join keeps the main looper draining. If the test thread blocked,
        // anything the worker posts and then waits for would never run.
        while (worker.isAlive) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun windowCapturerDrawsTheViewAndWaitsForItsTextures() {
        val root = FrameLayout(activity).apply { setBackgroundColor(Color.RED) }
        val texture = TextureView(activity)
        root.addView(texture, FrameLayout.LayoutParams(4, 4))
        // The root is pinned to 10×10, and the texture view takes its 4×4 size from its layout
        // params at the top-left corner.
        root.measure(0, 0)
        root.layout(0, 0, 10, 10)
        val rootNode = node(root, Rect(0, 0, 10, 10), true, listOf(node(texture, Rect(0, 0, 4, 4), false)))
        // The bitmap is prefilled green so painted pixels stand out. Pixel (9,9) lies outside the
        // 4×4 texture, so red there comes from the root background.
        val bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }

        offMainThread { WindowCapturer().captureView(root, Window(listOf(rootNode)), rootNode, bitmap) }

        assertEquals(Color.RED, bitmap.getPixel(9, 9))
        // clearToBlack is expected to blacken the bitmap for any SurfaceView, checked at (0,0).
        WindowCapturer().clearToBlack(SurfaceView(activity), bitmap)
        assertEquals(Color.BLACK, bitmap.getPixel(0, 0))
    }

    @Test
    fun surfaceCapturersCopyTheWindowSurface() {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        // Red marker at row 0 before capture.
        bitmap.setPixel(0, 0, Color.RED)
        // A view reaching 2 pixels above the window: the copied rows move down by 2.
        val viewNode = node(decor, Rect(0, -2, decor.width, decor.height), true)

        offMainThread { SurfaceCapturer().captureView(decor, Window(listOf(viewNode)), viewNode, bitmap) }

        // The marker is expected two rows lower, at (0,2), after capture.
        assertEquals(Color.RED, bitmap.getPixel(0, 2))
        // Reads the private mSurface field of the decor view's parent by reflection.
        val surface = decor.parent!!.getField<Surface>("mSurface")!!
        val recycled = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).apply { recycle() }
        // Copying into a recycled bitmap is expected to report false rather than throw.
        assertFalse(LockingSurfaceCapturer().copyPixels(surface, Rect(0, 0, 1, 1), recycled))
    }

    @Test
    fun plainSurfacesAreNotTransparentAndTheAnswerIsKept() {
        val surfaceView = SurfaceView(activity)
        assertFalse(surfaceView.isRenderTransparent)
        // The computed answer is expected to be stored as a tag under TagKeys.RENDER_TRANSPARENT.
        assertEquals(false, surfaceView.getTag(TagKeys.RENDER_TRANSPARENT))
    }

    /** Instrumented, the pool reads Robolectric's clock. */
    @Config(instrumentedPackages = ["screenshot"])
    @Test
    fun pooledArraysAreReusedAndExpire() {
        val first = acquire(4)
        release(first)
        // A released array is handed back by the next acquire of the same size.
        assertSame(first, acquire(4))
        release(first)
        // Advances Robolectric's clock by 11 seconds. After that and one acquire/release of
        // another size, the first array is no longer handed out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        release(acquire(8))
        assertNotSame(first, acquire(4))
    }
}
