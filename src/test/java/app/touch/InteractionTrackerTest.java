/*
 * Tests the interaction tracker end to end under Robolectric. Before each test the tracker is
 * reset, registered on the current application and given a sink that copies every reported
 * interaction into heard, which tests filter by type with heardOf. Taps and key presses dispatched
 * on real window roots, lifecycle and window changes reported at frame dispatch, the time-ordered
 * buffer, and resolution of element paths within a frame are each checked against what was heard.
 */
package app.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import app.classdef.Element;
import app.classdef.Frame;
import app.interaction.Click;
import app.interaction.Interaction;
import app.interaction.Lifecycle;
import app.interaction.Response;
import app.interaction.ViewAttached;
import app.ui.observers.WindowCallbackUtilsKt;
import app.window.WindowHooks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import semantics.views.ViewTagUtils;

@RunWith(RobolectricTestRunner.class)
public class InteractionTrackerTest {
    /**
     * Filled by the sink added in setup, in reporting order; the buffer test builds its own buffer
     * and does not use it.
     */
    final List<Interaction> heard = new ArrayList<>();

    @Before
    public void registerOnThisApplication() {
        // The tracker is a process-wide singleton, while Robolectric gives each test a new app.
        InteractionTracker.initialized = false;
        // Clears the hooks, sinks and buffered interactions an earlier test left, before
        // registering again.
        WindowHooks.INSTANCE.getRootViewListeners().clear();
        InteractionTracker.INSTANCE.getInteractionSinks().clear();
        InteractionTracker.INSTANCE.getBuffer().interactions.clear();
        InteractionTracker.INSTANCE.register(RuntimeEnvironment.getApplication());
        // A second register call on the same application; the callback chain assertion in the
        // first test expects it to add no further wrapper.
        InteractionTracker.INSTANCE.register(RuntimeEnvironment.getApplication());
        InteractionTracker.INSTANCE.getInteractionSinks().add((interaction, response) -> heard.add(interaction));
    }

    /**
     * Sends a down and, 50 ms later, an up through the root, both a few pixels inside the target's
     * window position, so the pair lands on the target.
     */
    static void tap(View root, View target) {
        int[] at = new int[2];
        target.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 2, at[1] + 2, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + 3, at[1] + 2, 0));
    }

    static void release(View root, int keyCode) {
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    <T> List<T> heardOf(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Interaction interaction : heard) {
            if (type.isInstance(interaction)) {
                found.add(type.cast(interaction));
            }
        }
        return found;
    }

    @Test
    public void tapsAndKeysBecomeInteractionsUnlessTheRootIsIgnored() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Button button = new Button(activity);
        button.setId(android.R.id.button1);
        activity.setContentView(button);
        // Running the main looper lets the new content view lay out, giving the button a position
        // for tap to hit.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();

        tap(decor, button);
        release(decor, KeyEvent.KEYCODE_VOLUME_UP);
        // Of these three keys only volume up and back are recorded; the letter key is not.
        release(decor, KeyEvent.KEYCODE_A);
        release(decor, KeyEvent.KEYCODE_BACK);
        // With the flag set on the root, the tap and key below produce nothing: one click and two
        // keys are all that is heard.
        ViewTagUtils.setFlag(decor, true);
        tap(decor, button);
        release(decor, KeyEvent.KEYCODE_VOLUME_DOWN);

        List<Click> clicks = heardOf(Click.class);
        assertEquals(1, clicks.size());
        // The click's path runs from the decor view down to the button, whose last node matches
        // the entry name of its id, button1.
        assertEquals("DecorView", clicks.get(0).path.get(0).identity);
        assertEquals(new ElementNodeInfo("button1", null, null), clicks.get(0).path.get(clicks.get(0).path.size() - 1));
        List<Interaction.Key.Type> keys = new ArrayList<>();
        for (Interaction.Key key : heardOf(Interaction.Key.class)) {
            keys.add(key.type);
        }
        assertEquals(Arrays.asList(Interaction.Key.Type.VOLUME_UP, Interaction.Key.Type.BACK), keys);
        assertEquals(heard, InteractionTracker.INSTANCE.getBuffer().getInteractionsCopy());
        // Registered twice, the window callback is wrapped once.
        assertEquals(2, WindowCallbackUtilsKt.collectCallbackChain(activity.getWindow().getCallback(), new ArrayList<>()).size());
    }

    @Test
    public void lifecycleWindowsAndOverlayBoundsAreReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new Dialog(activity);
        dialog.show();
        View dialogRoot = dialog.getWindow().getDecorView();
        Frame frame = new Frame(Collections.emptyList());

        // Four dispatches of an empty frame: two with nothing changed, one after the dialog root
        // is resized to 50 by 60, and one after the dismiss.
        InteractionTracker.INSTANCE.dispatchFrame(frame);
        InteractionTracker.INSTANCE.dispatchFrame(frame);
        dialogRoot.layout(dialogRoot.getLeft(), dialogRoot.getTop(), dialogRoot.getLeft() + 50, dialogRoot.getTop() + 60);
        InteractionTracker.INSTANCE.dispatchFrame(frame);
        dialog.dismiss();
        InteractionTracker.INSTANCE.dispatchFrame(frame);

        List<String> states = new ArrayList<>();
        for (Lifecycle lifecycle : heardOf(Lifecycle.class)) {
            assertEquals(Activity.class.getName(), lifecycle.activityName);
            states.add(lifecycle.state.name());
        }
        // Only started and resumed are heard for the activity, each naming the plain Activity
        // class.
        assertEquals(Arrays.asList("STARTED", "RESUMED"), states);
        List<String> windows = new ArrayList<>();
        for (ViewAttached attached : heardOf(ViewAttached.class)) {
            // Keeps only the simple class name; the activity and dialog roots attach, and
            // dismissing the dialog detaches its root.
            windows.add(attached.viewName.substring(attached.viewName.lastIndexOf('.') + 1) + " " + attached.attached);
        }
        assertEquals(Arrays.asList("DecorView true", "DecorView true", "DecorView false"), windows);
        List<Interaction.BoundsEvent> bounds = heardOf(Interaction.BoundsEvent.class);
        // The four dispatches produce two bounds events; the second carries the 50 by 60 size set
        // by the manual layout.
        assertEquals(2, bounds.size());
        assertEquals(50, bounds.get(1).bounds.width());
        assertEquals(60, bounds.get(1).bounds.height());

        // Shown again, the dialog keeps the callback wrapped once: one key is heard once.
        dialog.show();
        release(dialogRoot, KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(1, heardOf(Interaction.Key.class).size());
    }

    @Test
    public void bufferKeepsInteractionsInTimeOrderAndDropsOldOnes() {
        InteractionBuffer buffer = new InteractionBuffer();
        long now = System.currentTimeMillis();
        Interaction recent = new Interaction.Gesture(1, now - 10);
        Interaction earlier = new Interaction.Gesture(2, now - 1000);
        // 180001 ms old: after the two adds this gesture is gone from the list and its response
        // can no longer be found.
        Interaction old = new Interaction.Gesture(3, now - 180001);
        Response response = new Response();
        buffer.interactions.add(old);
        buffer.responses.put(3, response);

        buffer.add(recent, response);
        buffer.add(earlier, null);

        // earlier was added after recent yet comes first, so the buffer keeps time order, not
        // insertion order.
        assertEquals(Arrays.asList(earlier, recent), buffer.getInteractions());
        assertSame(response, buffer.getResponse(recent));
        assertNull(buffer.getResponse(old));
        assertEquals(1, buffer.responses.size());
    }

    static Element element(String identity, Element... children) {
        return new Element(identity, Arrays.asList(children));
    }

    /**
     * Maps either node kind to its identity so stacks and resolved paths compare as plain string
     * lists.
     */
    static List<String> identities(List<?> nodes) {
        List<String> identities = new ArrayList<>();
        for (Object node : nodes) {
            identities.add(node instanceof ElementNodeInfo ? ((ElementNodeInfo) node).identity
                : ((app.interaction.ElementPathNode) node).getElement().getIdentity());
        }
        return identities;
    }

    @Test
    public void elementPathsResolveInAFrame() {
        Frame frame = new Frame(Arrays.asList(element("other"), element("root", element("list", element("item")), element("x"))));
        ElementNodeInfo root = new ElementNodeInfo("root", null, null);
        ElementNodeInfo item = new ElementNodeInfo("item", 3, "tag");
        ElementNodeInfo missing = new ElementNodeInfo("missing", null, null);

        // Only root and item are given; the resolver fills in list between them, and item's
        // position 3 and tag carry over to the last node.
        List<app.interaction.ElementPathNode> path = ElementNodeUtilsKt.resolveElementPath(Arrays.asList(root, item), frame);
        assertEquals(Arrays.asList("root", "list", "item"), identities(path));
        assertEquals(Integer.valueOf(3), path.get(2).positionInList);
        assertEquals("tag", path.get(2).fragmentTag);
        // One node that cannot be found makes the full resolve return an empty list.
        assertTrue(ElementNodeUtilsKt.resolveElementPath(Arrays.asList(root, missing), frame).isEmpty());
        assertTrue(ElementNodeUtilsKt.resolveElementPath(Arrays.asList(missing), frame).isEmpty());
        // The partial resolver, called with true, keeps the prefix found before the missing node.
        assertEquals(Arrays.asList("root"), identities(ElementNodeUtilsKt.resolvePartialElementPath(Arrays.asList(root, missing), frame, true)));

        ArrayList<ElementNodeInfo> stack = new ArrayList<>(Arrays.asList(root, new ElementNodeInfo("list", null, null), item));
        // Trimming against the root and list nodes drops item, keeping the part of the stack that
        // matches the path.
        ElementNodeUtilsKt.trimElementStack(stack, path.subList(0, 2));
        assertEquals(Arrays.asList("root", "list"), identities(stack));
        // A path whose node matches nothing in the stack empties it.
        ElementNodeUtilsKt.trimElementStack(stack, Arrays.asList(new app.interaction.ElementPathNode(element("none"), null, null)));
        assertTrue(stack.isEmpty());
    }
}
