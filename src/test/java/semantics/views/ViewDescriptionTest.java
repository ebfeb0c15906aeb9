/*
 * Robolectric tests for the view-description code in this package. View handlers are checked as
 * they report a view's type, traversal choice and scroll offset and turn it into drawn elements.
 * Drawable helpers are checked as they measure painted bounds and resolve fill colors, alongside
 * tree, canvas, grid and text utilities. The helpers build 10×10 fixed ViewNodes, collect a
 * handler's elements into a fresh list, and set up a horizontal ProgressBar of known size, padding
 * and progress, so the expected rectangles follow from those numbers. All views share one
 * activity, and bar() changes its ApplicationInfo flags.
 */
package semantics.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;

import androidx.viewpager.widget.ViewPager;

import app.classdef.Capture.Frame.Scene.Window.ViewNode;
import app.viewhandler.ViewHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewDescriptionTest {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Children go into a mutable ArrayList because the tree test removes and replaces nodes in
     * place. No children gives null, not an empty list.
     */
    static ViewNode node(String id, ViewNode... children) {
        return new ViewNode(id, ViewNode.Type.VIEW, new Rect(0, 0, 10, 10), true,
            children.length == 0 ? null : new ArrayList<>(Arrays.asList(children)));
    }

    /**
     * A new list per call keeps elements from earlier calls out of the result.
     */
    List<ViewNode.Element> elementsOf(ViewHandler handler, View view) {
        List<ViewNode.Element> elements = new ArrayList<>();
        handler.collectElements(view, elements);
        return elements;
    }

    ProgressBar bar(boolean rightToLeft) {
        // Without FLAG_SUPPORTS_RTL, Android resolves every layout direction to LTR, and the
        // right-to-left case could not be tested.
        activity.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        // With the background removed, the progress drawable is expected to be the only element.
        bar.setBackground(null);
        bar.setIndeterminate(false);
        bar.setProgressDrawable(new ClipDrawable(new ColorDrawable(Color.RED), Gravity.LEFT, ClipDrawable.HORIZONTAL));
        bar.setMax(100);
        bar.setProgress(50);
        bar.setPadding(5, 3, 5, 3);
        bar.setLayoutDirection(rightToLeft ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        // A 110×16 view with 5/3 padding leaves a content area of (5,3)–(105,13), which is 100×10.
        bar.measure(View.MeasureSpec.makeMeasureSpec(110, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(16, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 110, 16);
        return bar;
    }

    @Test
    public void progressBarHandlerDescribesDeterminateAndIndeterminateBars() {
        ProgressBarHandler handler = new ProgressBarHandler();
        ProgressBar bar = bar(false);

        List<ViewNode.Element> elements = elementsOf(handler, bar);
        assertEquals(ViewNode.Type.PROGRESS, handler.getViewType(bar));
        assertEquals(1, elements.size());
        // Bounds cover the whole padded content area. Progress 50 of 100 clips to the left half, x
        // 5 to 55, in LTR, and to the right half, x 55 to 105, in RTL.
        assertEquals(new Rect(5, 3, 105, 13), elements.get(0).getBounds());
        assertEquals(Color.RED, elements.get(0).getFill().color);
        // Collecting is expected to leave nothing recorded on the handler's drawingCanvas.
        assertTrue(handler.drawingCanvas.getElements().isEmpty());
        assertEquals(new Rect(5, 3, 55, 13), elements.get(0).getClipRect());
        ViewNode.Element rightToLeft = elementsOf(handler, bar(true)).get(0);
        assertEquals(new Rect(5, 3, 105, 13), rightToLeft.getBounds());
        assertEquals(new Rect(55, 3, 105, 13), rightToLeft.getClipRect());

        bar.setIndeterminateDrawable(new ColorDrawable(Color.BLUE));
        bar.setIndeterminate(true);
        // The indeterminate drawable is at (0,0,100,10), yet the element is expected at
        // (5,3,105,13), shifted by the padding.
        bar.getIndeterminateDrawable().setBounds(0, 0, 100, 10);
        elements = elementsOf(handler, bar);
        assertEquals(ViewNode.Type.SPINNING_WHEEL, handler.getViewType(bar));
        assertEquals(Arrays.asList(new Rect(5, 3, 105, 13)), Arrays.asList(elements.get(0).getBounds()));
        assertEquals(1, elements.size());
        assertTrue(handler.hasStaticContent(bar));
    }

    @Test
    public void handlersResolveTheirViewsAndDescribeThem() {
        TableLayout table = new TableLayout(activity);
        table.setBackground(new ColorDrawable(Color.GREEN));
        // The table is never laid out, so the expected element bounds come only from the
        // background drawable's bounds.
        table.getBackground().setBounds(0, 0, 20, 30);
        View pager = new View(activity);
        // A plain View stands in for the pager. Handlers are called with views that are not their
        // own class.
        pager.scrollTo(40, 0);
        EditTextHandler editTextHandler = new EditTextHandler();

        assertSame(EditText.class, editTextHandler.getViewClass());
        assertEquals(ViewNode.Type.TEXT, editTextHandler.getViewType(new EditText(activity)));
        assertEquals(ViewHandler.Traversal.SKIP, editTextHandler.traversal(new EditText(activity)));
        assertEquals(ViewHandler.Traversal.TRAVERSE, new TableLayoutHandler().traversal(table));
        ViewNode.Element background = elementsOf(new TableLayoutHandler(), table).get(0);
        assertEquals(new Rect(0, 0, 20, 30), background.getBounds());
        assertTrue(background.occludes);
        assertSame(ViewPager.class, new ViewPagerHandler().getViewClass());
        // For the same 40-pixel scroll, the pager handler reports it as the offset and the table
        // handler reports none.
        assertEquals(new Point(40, 0), new ViewPagerHandler().getScrollOffset(pager));
        assertEquals(new Point(0, 0), new TableLayoutHandler().getScrollOffset(pager));
        assertNull(new BarLineChartHandler().getViewClass());
        assertFalse(new SurfaceViewHandler().hasStaticContent(table));
        // Given a table, the switch handler is still expected to yield its background at the
        // drawable's bounds.
        assertEquals(new Rect(0, 0, 20, 30), elementsOf(new SwitchCompatHandler(), table).get(0).getBounds());
    }

    @Test
    public void drawableBoundsMeasureWhatIsPainted() {
        ColorDrawable red = new ColorDrawable(Color.RED);
        red.setBounds(0, 0, 10, 10);
        ColorDrawable mask = new ColorDrawable(Color.BLACK);
        mask.setBounds(0, 0, 100, 100);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(0x8000FF00);
        shape.setBounds(20, 20, 30, 40);
        // Layers: red (0,0,10,10), mask (0,0,100,100) and shape (20,20,30,40). The union without
        // the mask layer is (0,0,30,40), which is the first assertion below.
        LayerDrawable layers = new LayerDrawable(new Drawable[] {red, mask, shape});
        layers.setId(1, android.R.id.mask);
        InsetDrawable inset = new InsetDrawable(new ColorDrawable(Color.BLUE), 4);
        // An inset of 4 on 20×20 leaves (4,4,16,16).
        inset.setBounds(0, 0, 20, 20);

        assertEquals(new Rect(0, 0, 30, 40), DrawableBoundsUtils.getDrawableBounds(layers));
        assertEquals(new Rect(4, 4, 16, 16), DrawableBoundsUtils.getDrawableBounds(inset));
        assertTrue(DrawableBoundsUtils.createDrawableNode(red).occludes);
        // Alpha 0x80 in the color makes the node non-occluding, and the fill keeps that alpha.
        ViewNode.Element translucent = DrawableBoundsUtils.createDrawableNode(shape);
        assertFalse(translucent.occludes);
        assertEquals(0x8000FF00, translucent.getFill().color);
        // Drawable alpha 128 scales color alpha 0x80 to about 128·128/255 ≈ 64, which is 0x40.
        shape.setAlpha(128);
        assertEquals(0x4000FF00, DrawableFillUtils.resolveFill(shape, shape.getBounds()).color);
        // Fully transparent drawables, by alpha or by color, are expected to produce no node.
        shape.setAlpha(0);
        assertNull(DrawableBoundsUtils.createDrawableNode(shape));
        // For the system edit-box drawable, the node is expected to span its full bounds.
        Drawable patch = activity.getDrawable(android.R.drawable.editbox_background_normal);
        patch.setBounds(0, 0, 100, 40);
        assertEquals(new Rect(0, 0, 100, 40), DrawableBoundsUtils.createDrawableNode(patch).getBounds());
        assertNull(DrawableBoundsUtils.createDrawableNode(new ColorDrawable(Color.TRANSPARENT)));
        assertEquals(0x8000FF00, DrawableFillUtils.resolveFill(layers, new Rect(0, 0, 30, 40)).color);
        assertTrue(DrawableBoundsUtils.isStaticDrawable(red));
    }

    @Test
    public void viewNodeTreesAreEditedAndMapped() throws Exception {
        ViewNode leaf = node("leaf");
        // The tree is root → a → (drop, leaf) plus root → drop. Removing both drop nodes and
        // replacing leaf leaves root → a → new, so the second replace finds no leaf and returns
        // false.
        ViewNode root = node("root", node("a", node("drop"), leaf), node("drop"));

        SemanticsTreeUtils.removeNodesMatching(root, n -> "drop".equals(n.getId()));
        assertTrue(SemanticsTreeUtils.replaceNodeById(root, "leaf", node("new")));
        assertFalse(SemanticsTreeUtils.replaceNodeById(root, "leaf", node("new")));

        // The expected JSON leaves out children for leaf nodes and does not include the fixed
        // flag.
        assertEquals("{\"id\":\"root\",\"type\":\"VIEW\",\"rect\":[0,0,10,10],\"children\":[{\"id\":\"a\",\"type\":\"VIEW\",\"rect\":[0,0,10,10],"
            + "\"children\":[{\"id\":\"new\",\"type\":\"VIEW\",\"rect\":[0,0,10,10]}]}]}",
            SemanticsNodeMapper.INSTANCE.invoke(root).toString());
    }

    @Test
    public void trackersGridsAndTextHelpersKeepTheirEdges() {
        RecordingCanvas canvas = new RecordingCanvas();
        canvas.clipRect(0, 0, 50, 50);
        canvas.drawRect(40, 40, 80, 80, null);
        // The rect runs past the 50×50 clip and the circle lies left of x = 0. The expected
        // (0,0,80,80) is not cut back to the clip.
        canvas.drawCircle(-10, 10, 5, null);
        ViewportTracker tracker = new ViewportTracker(new Rect(0, 0, 100, 100));
        assertEquals(new Rect(0, 0, 80, 80), tracker.trackElements(canvas.getElements()));

        GridCache cache = new GridCache();
        // A 2×3 grid has 6 cells. Asking again for the same size is expected to return the same
        // grid with counts reset to 0.
        CellGrid grid = cache.getOrCreateGrid(2, 3);
        grid.cells[5].count = 4;
        assertSame(grid, cache.getOrCreateGrid(2, 3));
        assertEquals(0, grid.cells[5].count);
        assertEquals(6, grid.cells.length);

        // In "  ab  ", the first non-space is at 2 and the end of the last non-space is 4, an
        // exclusive end. All-space text and the empty range 1..1 give null.
        assertEquals(Integer.valueOf(2), WhitespaceUtils.indexOfNonWhitespace("  ab  ", 0, 6));
        assertEquals(Integer.valueOf(4), WhitespaceUtils.lastNonWhitespaceEnd("  ab  ", 0, 6));
        assertNull(WhitespaceUtils.lastNonWhitespaceEnd("    ", 0, 4));
        assertNull(WhitespaceUtils.lastNonWhitespaceEnd("ab", 1, 1));
        // The range 1..2 of "a b" covers only the space.
        assertTrue(WhitespaceUtils.isAllWhitespace("a b", 1, 2));
        assertThrows(NullPointerException.class, () -> IndexUtils.previousIndex(0));
        // The first rect lies inside the second, and true is expected.
        assertTrue(RectFUtils.containsRect(new RectF(1, 1, 2, 2), new RectF(0, 0, 2, 2)));
        Path path = new Path();
        path.addRect(1, 2, 3, 4, Path.Direction.CW);
        assertEquals("Path(bounds: RectF(1.0, 2.0, 3.0, 4.0))", PathBoundsUtils.pathBoundsToString(path));
        FrameLayout group = new FrameLayout(activity);
        assertTrue(ViewGroupUtils.isClipToPadding(group));
        assertFalse(ViewTagUtils.getFlag(group));
        ViewTagUtils.setFlag(group, true);
        assertTrue(ViewTagUtils.getFlag(group));
        // After translating, drawPaint is recorded as the third element. Its bounds are expected
        // to match the 50×50 clip, not shifted by (3,4).
        CanvasUtils.translateCanvas(canvas, 3, 4);
        canvas.drawPaint(null);
        assertEquals(new Rect(0, 0, 50, 50), canvas.getElements().get(2).getBounds());
        assertEquals("ab", StringBuilderUtils.newStringBuilder("a").append('b').toString());
    }
}
