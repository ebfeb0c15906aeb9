/*
 * Tests the UI observers: a fragment lifecycle observer that reports when the first fragment
 * starts and when the last one ends, accessors that read and replace a window's callback along
 * with a walk that unwraps the callback chain, and a view observer that reports root views as
 * windows appear and disappear.
 */
package app.ui.observers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import androidx.appcompat.view.WindowCallbackWrapper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.window.WrappedWindowCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ObserversTest {
    /**
     * A bare View subclass, used only as a host for the reflective accessor.
     */
    class InnerView extends View {
        InnerView(Activity activity) {
            super(activity);
        }
    }

    @Test
    public void listenerHearsFirstFragmentStartAndLastEnd() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> heard = new ArrayList<>();
        FragmentObserverHost.Listener listener = new FragmentObserverHost.Listener() {
            @Override
            public void onStarted() {
                heard.add("started");
            }

            @Override
            public void onEnded() {
                heard.add("ended");
            }
        };
        FragmentManager manager = activity.getSupportFragmentManager();
        // The observer takes a supplier of the listener; true also registers it for fragment
        // managers nested under this one.
        manager.registerFragmentLifecycleCallbacks(new FragmentTransactionObserver(() -> listener), true);
        Fragment first = new Fragment();
        Fragment second = new Fragment();

        // commitNow runs each transaction at once, so heard can be checked right after.
        manager.beginTransaction().add(first, "first").commitNow();
        manager.beginTransaction().add(second, "second").commitNow();
        // Removing first while second remains sends nothing: ended comes only when the last
        // fragment goes.
        manager.beginTransaction().remove(first).commitNow();
        assertEquals(Arrays.asList("started"), heard);
        manager.beginTransaction().remove(second).commitNow();
        assertEquals(Arrays.asList("started", "ended"), heard);
    }

    @Test
    public void windowCallbackIsReplacedAndItsChainWalked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WindowCallbackAccessor accessor = new WindowCallbackAccessor.WindowCallbackDirectAccessor(activity.getWindow().getDecorView());
        // The activity is its window's callback, as Activity implements Window.Callback.
        assertSame(activity, accessor.getCallback());

        WrappedWindowCallback outer = new WrappedWindowCallback(new WindowCallbackWrapper(activity));
        accessor.setCallback(outer);

        List<Window.Callback> chain = WindowCallbackUtilsKt.collectCallbackChain(activity.getWindow().getCallback(), new ArrayList<>());
        // The chain is listed outermost first, down to the activity, unwrapping both the app's
        // wrapper and the appcompat WindowCallbackWrapper.
        assertEquals(Arrays.asList(outer, outer.getWrappedCallback(), activity), chain);
        // A host without mCallback reads as no callback.
        assertNull(new WindowCallbackAccessor.ReflectiveWindowCallbackAccessor(new InnerView(activity)).getCallback());
    }

    @Test
    public void viewObserverHearsRootViewsComeAndGo() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        View activityRoot = controller.get().getWindow().getDecorView();
        List<String> heard = new ArrayList<>();
        // The listener is added before start, so the activity root, already present, is heard
        // first, before the dialog.
        ViewObserver observer = new ViewObserver();
        observer.listeners.add(new ViewObserver.ViewListener() {
            @Override
            public void onAdded(View view) {
                heard.add(view == activityRoot ? "+activity" : "+other");
            }

            @Override
            public void onRemoved(View view) {
                heard.add(view == activityRoot ? "-activity" : "-other");
            }
        });
        observer.start();
        Dialog dialog = new Dialog(controller.get());
        dialog.show();
        dialog.dismiss();
        // Destroying the activity removes its root last, after the dialog root came and went.
        controller.pause().stop().destroy();

        assertEquals(Arrays.asList("+activity", "+other", "-other", "-activity"), heard);
    }
}
