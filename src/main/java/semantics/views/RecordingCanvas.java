/*
 * Reduces each draw call to an axis-aligned rect, passes it through map with the current State,
 * and adds it as a GENERAL element with the paint's colour and a copy of the clip. save pushes a
 * copy of the State and restore pops it, so transforms and clips applied between the two are
 * undone. DrawableFillUtils draws a drawable here inside a clip, reads the last visible fill, then
 * clears the elements; this class itself never clears them.
 */
package semantics.views;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;

import app.classdef.Capture.Frame.Scene.Window.ViewNode;
import app.graphics.Fill;

import java.util.ArrayList;
import java.util.List;

/**
 * A canvas that paints nothing and records each shape drawn on it as an element: its bounds mapped
 * through the canvas's translation and scale, the clip in force, and the paint's colour.
 */
public final class RecordingCanvas extends Canvas {
    /**
     * Grows with each draw call until a caller clears it; getElements hands out this same list.
     */
    public final ArrayList<ViewNode.Element> elements = new ArrayList<>();
    /**
     * Stack of States copied by save; its size plus one is the save count, as on Canvas, where the
     * initial state counts as 1.
     */
    public final ArrayList<State> savedStates = new ArrayList<>();
    public State state = new State();

    /**
     * Scale, then translation, from drawing to recorded coordinates; clip in recorded coordinates,
     * null for none.
     */
    public static final class State {
        public float scaleX = 1f;
        public float scaleY = 1f;
        public float translateX;
        public float translateY;
        public Rect clip;

        public final State copy() {
            State copy = new State();
            copy.scaleX = this.scaleX;
            copy.scaleY = this.scaleY;
            copy.translateX = this.translateX;
            copy.translateY = this.translateY;
            // The clip is copied because clipRect narrows it in place with intersect, which would
            // otherwise change saved states too.
            copy.clip = this.clip == null ? null : new Rect(this.clip);
            return copy;
        }
    }

    public final List<ViewNode.Element> getElements() {
        return this.elements;
    }

    /**
     * Applies scale, then translation, to both corners; sort reorders them when a negative scale
     * flips them, and roundOut widens the rect to whole pixels. With scale 2 and translation 10,
     * (0.2, 0, 3, 1) maps to (10.4, 10, 16, 12) and rounds out to (10, 10, 16, 12).
     */
    public final Rect map(float left, float top, float right, float bottom) {
        RectF mapped = new RectF(this.state.scaleX * left + this.state.translateX, this.state.scaleY * top + this.state.translateY,
            this.state.scaleX * right + this.state.translateX, this.state.scaleY * bottom + this.state.translateY);
        mapped.sort();
        Rect rect = new Rect();
        mapped.roundOut(rect);
        return rect;
    }

    public final void record(Rect bounds, int radius, Paint paint) {
        Fill fill = new Fill(paint != null ? paint.getColor() : Color.BLACK);
        // A null paint is recorded as black, and the clip is copied per element so that later
        // clipRect calls can't change what was recorded.
        Rect clip = this.state.clip == null ? null : new Rect(this.state.clip);
        this.elements.add(new ViewNode.Element(ViewNode.Element.Kind.GENERAL, fill, radius, bounds, clip, null, false));
    }

    public final void record(float left, float top, float right, float bottom, float radius, Paint paint) {
        // The radius is scaled by the horizontal scale only and then truncated: radius 3 at scale
        // 1.5 becomes 4.
        record(map(left, top, right, bottom), (int) (radius * Math.abs(this.state.scaleX)), paint);
    }

    /**
     * What covers the whole canvas is recorded over the clip.
     */
    public final void recordFill(Paint paint) {
        record(this.state.clip == null ? new Rect() : new Rect(this.state.clip), 0, paint);
    }

    @Override
    public int save() {
        // Returns the stack size after the push, which equals the save count before it; that is
        // the value restoreToCount takes to undo this save.
        this.savedStates.add(this.state.copy());
        return this.savedStates.size();
    }

    @Override
    public void restore() {
        // A restore on an empty stack is ignored rather than throwing.
        if (!this.savedStates.isEmpty()) {
            this.state = this.savedStates.remove(this.savedStates.size() - 1);
        }
    }

    @Override
    public void restoreToCount(int saveCount) {
        // Pops until the stack is smaller than saveCount, so the save count ends at saveCount, and
        // a count below 1 empties the stack. After three saves, restoreToCount(2) pops twice and
        // leaves one saved state.
        while (this.savedStates.size() >= Math.max(saveCount, 1)) {
            restore();
        }
    }

    @Override
    public int getSaveCount() {
        return this.savedStates.size() + 1;
    }

    @Override
    public void translate(float dx, float dy) {
        // dx is scaled because map applies translation after scale; after scale(2, 2),
        // translate(5, 0) moves recorded coordinates by 10.
        this.state.translateX += this.state.scaleX * dx;
        this.state.translateY += this.state.scaleY * dy;
    }

    @Override
    public void scale(float sx, float sy) {
        this.state.scaleX *= sx;
        this.state.scaleY *= sy;
    }

    @Override
    public boolean clipRect(float left, float top, float right, float bottom) {
        Rect mapped = map(left, top, right, bottom);
        if (this.state.clip == null) {
            // Rect.intersect leaves the clip unchanged when there is no overlap, so the clip is
            // emptied explicitly; otherwise a missed clip would keep the old area.
            this.state.clip = mapped;
        } else if (!this.state.clip.intersect(mapped)) {
            this.state.clip.setEmpty();
        }
        return !this.state.clip.isEmpty();
    }

    @Override
    public boolean clipRect(int left, int top, int right, int bottom) {
        return clipRect((float) left, (float) top, (float) right, (float) bottom);
    }

    @Override
    public boolean clipRect(Rect rect) {
        return clipRect((float) rect.left, (float) rect.top, (float) rect.right, (float) rect.bottom);
    }

    @Override
    public boolean clipRect(RectF rect) {
        return clipRect(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public void drawRect(float left, float top, float right, float bottom, Paint paint) {
        record(left, top, right, bottom, 0f, paint);
    }

    @Override
    public void drawRect(Rect rect, Paint paint) {
        record(rect.left, rect.top, rect.right, rect.bottom, 0f, paint);
    }

    @Override
    public void drawRect(RectF rect, Paint paint) {
        record(rect.left, rect.top, rect.right, rect.bottom, 0f, paint);
    }

    @Override
    public void drawRoundRect(float left, float top, float right, float bottom, float rx, float ry, Paint paint) {
        record(left, top, right, bottom, rx, paint);
    }

    @Override
    public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
        record(rect.left, rect.top, rect.right, rect.bottom, rx, paint);
    }

    @Override
    public void drawOval(float left, float top, float right, float bottom, Paint paint) {
        record(left, top, right, bottom, 0f, paint);
    }

    @Override
    public void drawOval(RectF oval, Paint paint) {
        record(oval.left, oval.top, oval.right, oval.bottom, 0f, paint);
    }

    @Override
    public void drawCircle(float cx, float cy, float radius, Paint paint) {
        // A circle is recorded as its bounding square, with its radius as the corner radius.
        record(cx - radius, cy - radius, cx + radius, cy + radius, radius, paint);
    }

    @Override
    public void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
        record(left, top, right, bottom, 0f, paint);
    }

    @Override
    public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
        record(oval.left, oval.top, oval.right, oval.bottom, 0f, paint);
    }

    @Override
    public void drawPath(Path path, Paint paint) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        record(bounds.left, bounds.top, bounds.right, bounds.bottom, 0f, paint);
    }

    @Override
    public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
        record(left, top, left + bitmap.getWidth(), top + bitmap.getHeight(), 0f, paint);
    }

    @Override
    public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
        // Only dst is recorded, since src picks pixels and doesn't change the area covered.
        record(dst.left, dst.top, dst.right, dst.bottom, 0f, paint);
    }

    @Override
    public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
        record(dst.left, dst.top, dst.right, dst.bottom, 0f, paint);
    }

    @Override
    public void drawPatch(NinePatch patch, Rect dst, Paint paint) {
        record(dst.left, dst.top, dst.right, dst.bottom, 0f, paint);
    }

    @Override
    public void drawPatch(NinePatch patch, RectF dst, Paint paint) {
        record(dst.left, dst.top, dst.right, dst.bottom, 0f, paint);
    }

    @Override
    public void drawColor(int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        recordFill(paint);
    }

    @Override
    public void drawColor(int color, PorterDuff.Mode mode) {
        // The blend mode is ignored, and the colour is recorded as for drawColor(int).
        drawColor(color);
    }

    @Override
    public void drawPaint(Paint paint) {
        recordFill(paint);
    }
}
