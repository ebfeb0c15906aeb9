/*
 * Registers the shared tracker with the test application and adds a sink that prints each
 * interaction it is handed. It then drives a Robolectric activity through a tap on a button and a
 * back key press, shows a dialog, dispatches an empty frame and dismisses the dialog. Finally it
 * prints the buffer's copy.
 */
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import app.classdef.Frame;
import app.interaction.Interaction;
import app.touch.InteractionTracker;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The library as an app uses it: register the tracker, then use the app; each interaction reaches
 * the sink, and the buffer keeps them. Run with: mvn -B test -Pexample
 */
@RunWith(RobolectricTestRunner.class)
public class TrackerExample {
    @Test
    public void trackAnActivityAndADialog() {
        InteractionTracker tracker = InteractionTracker.INSTANCE;
        // Registered before the activity is built, so the activity's start and resume come after
        // registration.
        tracker.register(RuntimeEnvironment.getApplication());
        tracker.getInteractionSinks().add((interaction, response) -> System.out.println("sink:   " + interaction));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Button button = new Button(activity);
        button.setId(android.R.id.button1);
        button.setText("Tap me");
        activity.setContentView(button);
        // Runs the main looper's pending tasks, so the button is laid out before its location is
        // read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();

        // Window coordinates of the button's top-left corner; the touch lands 5 pixels inside it
        // on each axis.
        int[] at = new int[2];
        button.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
        // Up at the same point as the down, 80 ms later, so the distance moved is zero.
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back is sent as a down followed by an up, a full key press.
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        Dialog dialog = new Dialog(activity);
        dialog.setTitle("A dialog");
        dialog.show();
        // Lets the dialog's window attach before the frame is dispatched while it is showing.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        tracker.dispatchFrame(new Frame(Collections.emptyList()));
        dialog.dismiss();

        // Iterates a copy, so the loop does not walk the buffer's own list.
        for (Interaction interaction : tracker.getBuffer().getInteractionsCopy()) {
            System.out.println("buffer: " + interaction);
        }
    }
}
