package screenshot

import android.graphics.Canvas

/**
 * A small pool of canvases, so a capture does not allocate one each time.
 */
internal object MEMORY {
    private const val POOL_SIZE = 4
    private val canvases = ArrayList<Canvas>(POOL_SIZE)

    fun acquireCanvas(): Canvas = synchronized(canvases) {
        if (canvases.isEmpty()) Canvas() else canvases.removeAt(canvases.size - 1)
    }

    /** Detaches the canvas from its bitmap and keeps it, unless the pool is full. */
    fun release(canvas: Canvas) {
        canvas.setBitmap(null)
        synchronized(canvases) {
            if (canvases.size < POOL_SIZE) canvases.add(canvas)
        }
    }
}
