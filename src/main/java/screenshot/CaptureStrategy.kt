/*
 * Interface for filling a caller-supplied bitmap, either with a view's pixels or, for a surface
 * view, with plain black.
 */
package screenshot;

import android.graphics.Bitmap;
import android.view.SurfaceView;
import android.view.View;

import app.classdef.Capture.Frame.Scene.Window;

interface CaptureStrategy {

    fun clearToBlack(view: SurfaceView, bitmap: Bitmap)

    fun captureView(view: View, windowDescription: Window, viewDescription: Window.ViewNode, bitmap: Bitmap)
}
