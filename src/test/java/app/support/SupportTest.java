/*
 * Tests small support helpers under Robolectric: JSON parsing, compression and typed lookups;
 * schedulers that log a task's failure without ending it; reflection that finds classes and fields
 * through superclasses; ordering and diffing of root views by window type; and collection,
 * string-builder, rect and resource helpers. The scheduler test reads back what ShadowLog captured
 * under the ErrorReporter tag.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import app.ui.observers.ViewObserver;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.InflaterOutputStream;

import kotlin.Pair;
import kotlin.jvm.JvmClassMappingKt;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    /**
     * Base holds a private instance field and a static one, while Derived declares none, so
     * lookups through Derived only succeed by searching its superclass.
     */
    static class Base {
        private String secret = "base";
        static final Integer COUNT = 3;
    }

    static class Derived extends Base {
    }

    @Test
    public void jsonHelpersReadCompressAndMap() throws Exception {
        JSONObject json = ClassLoadingKt.parseJsonObject("{\"f\":2.5,\"b\":true,\"s\":\"x\",\"n\":\"no\",\"l\":1700000000123}");
        ByteArrayOutputStream inflated = new ByteArrayOutputStream();
        try (InflaterOutputStream out = new InflaterOutputStream(inflated)) {
            // Inflating the compressed bytes yields the JSON text in UTF-8, so compressToBytes
            // deflates json.toString() in the zlib format InflaterOutputStream reads.
            out.write(JsonObjectKt.compressToBytes(json));
        }

        assertEquals(json.toString(), inflated.toString("UTF-8"));
        assertEquals(2.5f, JsonObjectKt.getFloat(json, "f"), 0f);
        assertEquals(Boolean.TRUE, JsonObjectKt.getBooleanOrNull(json, "b"));
        assertNull(JsonObjectKt.getBooleanOrNull(json, "missing"));
        // The key n holds the string no, which is not a number, so the float lookup gives null
        // rather than throwing.
        assertNull(JsonObjectKt.getFloatOrNull(json, "n"));
        assertEquals(Long.valueOf(1700000000123L), JsonObjectKt.getLongOrNull(json, "l"));
        assertNull(JsonObjectKt.getLongOrNull(json, "missing"));
        assertEquals("x", JsonObjectKt.getStringOrNull(json, "s"));
        assertNull(JsonObjectKt.getStringOrNull(json, "missing"));
        // mapToList drops null results: the element 2 maps to null, leaving [1, 3].
        assertEquals(Arrays.asList(1, 3), JsonArrayKt.mapToList(new JSONArray("[1,2,3]"),
            (array, i) -> array.optInt(i) == 2 ? null : array.optInt(i)));
        assertThrows(org.json.JSONException.class, () -> ClassLoadingKt.parseJsonObject("{"));
    }

    @Test
    public void scheduledFailuresAreReportedAndRunsGoOn() throws Exception {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        try {
            ScheduledFuture<?> once = SchedulerKt.scheduleSafely(executor, 1L, () -> {
                throw new IllegalStateException("boom");
            });
            // get returns null instead of throwing ExecutionException, so the task's exception
            // never reaches the future.
            assertNull(once.get(5, TimeUnit.SECONDS));

            AtomicInteger runs = new AtomicInteger();
            // Each run throws an Error; a plain ScheduledExecutorService suppresses later runs
            // after a throw, so reaching three runs shows the wrapper catches it and keeps the
            // schedule going.
            ScheduledFuture<?> repeated = SchedulerKt.scheduleWithFixedDelaySafely(executor, 0L, 1L, () -> {
                runs.incrementAndGet();
                throw new AssertionError("each run");
            });
            long end = System.currentTimeMillis() + 5000;
            // Polls for up to five seconds, so slow scheduling gets time while a task that stopped
            // repeating still ends the wait and fails the next assertion.
            while (runs.get() < 3 && System.currentTimeMillis() < end) {
                Thread.sleep(5);
            }
            repeated.cancel(false);
            assertTrue(runs.get() >= 3);
        } finally {
            executor.shutdownNow();
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ErrorReporter");
        assertEquals(Log.ERROR, logs.get(0).type);
        // The logged throwable wraps the task's exception, so the message is read from its cause.
        assertEquals("boom", logs.get(0).throwable.getCause().getMessage());
        assertTrue(logs.size() >= 3);
    }

    @Test
    public void reflectionFindsClassesAndFieldsByName() throws Exception {
        Derived derived = new Derived();

        assertSame(Base.class, ClassLoadingKt.forNameOrNull("app.support.SupportTest$Base"));
        assertNull(ClassLoadingKt.forNameOrNull("no.such.Type"));
        assertNull(ClassLoadingKt.getKotlinClassOrNull("no.such.Type"));
        // secret is private and declared on Base, so getField finds it by walking up from Derived.
        assertEquals("base", ReflectionHelper.getField(derived, "secret"));
        ReflectionHelper.setField(derived, "secret", "changed");
        // getDeclaredField on Derived also resolves the field declared in Base, and the value read
        // is the one setField wrote.
        assertEquals("changed", ReflectionHelper.getFieldValue(derived, ReflectFieldsKt.getDeclaredField(Derived.class, "secret")));
        // The static COUNT is read through Derived's Kotlin class although only Base declares it.
        assertEquals(Integer.valueOf(3), ReflectionKt.getStaticFieldValue(JvmClassMappingKt.getKotlinClass(Derived.class), "COUNT"));
        assertThrows(NoSuchFieldException.class, () -> ReflectionHelper.getField(derived, "missing"));
    }

    @Test
    public void rootViewsAreDiffedAndOrderedByWindowType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new Dialog(activity);
        dialog.show();
        View activityRoot = activity.getWindow().getDecorView();
        View dialogRoot = dialog.getWindow().getDecorView();
        View plain = new View(activity);
        View panel = new View(activity);
        panel.setLayoutParams(new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL));

        // The input order is dialog, activity, panel, plain; the result follows window type
        // instead, and the pair with a null value does not appear.
        List<String> sorted = ViewUtilsKt.sortViewsByWindowType(Arrays.asList(
            new Pair<>(dialogRoot, "dialog"), new Pair<>(activityRoot, "activity"), new Pair<>(panel, "panel"), new Pair<>(plain, null)));
        assertEquals(Arrays.asList("activity", "dialog", "panel"), sorted);
        assertEquals(ViewWindowKt.WINDOW_TYPE_SUB_WINDOW, ViewWindowKt.getWindowType(panel));
        assertEquals(ViewWindowKt.WINDOW_TYPE_NONE, ViewWindowKt.getWindowType(plain));

        List<String> events = new ArrayList<>();
        ViewObserver known = new ViewObserver();
        known.onAdded(activityRoot);
        known.onAdded(dialogRoot);
        known.listeners.add(new ViewObserver.ViewListener() {
            @Override
            public void onAdded(View view) {
                events.add("+" + (view == panel));
            }

            @Override
            public void onRemoved(View view) {
                events.add("-" + (view == activityRoot));
            }
        });
        // known starts with the activity and dialog roots; against the new list the dialog stays
        // silent, the panel is reported added and the activity root removed, the addition first.
        // The listener joins after the two onAdded calls, so those are not heard.
        ViewUtilsKt.diffCollections(known, new ArrayList<>(Arrays.asList(dialogRoot, panel)), known);
        assertEquals(Arrays.asList("+true", "-true"), events);
    }

    @Test
    public void smallHelpersRoundAndSkipNulls() {
        Context context = Robolectric.buildActivity(Activity.class).get();
        List<String> list = new ArrayList<>();
        CollectionKt.addNonNull(list, null);
        CollectionKt.addNonNull(list, "a");
        CollectionKt.addAllNonNull(list, null);
        CollectionKt.addAllNonNull(list, Arrays.asList("b", "a"));
        // Trace: null is skipped, a gives [a], a null collection adds nothing, then [a, b, a];
        // removing a drops only the first one, leaving [b, a].
        CollectionKt.removeNonNull(list, "a");
        StringBuilder builder = new StringBuilder();
        StringBuilderKt.appendChar(builder, 'x');
        StringBuilderKt.appendString(builder, "yz");

        assertEquals(Arrays.asList("b", "a"), list);
        assertEquals("xyz", builder.toString());
        // Each edge rounds to the nearest int with halves going up: 2.5 to 3, 2.4 to 2, 4.6 to 5,
        // 9.5 to 10.
        assertEquals(new Rect(3, 2, 5, 10), RectKt.toRect(new RectF(2.5f, 2.4f, 4.6f, 9.5f)));
        assertFalse(ResourcesKt.getTypedValue$default(context.getResources(), "android:string/ok", false, 2, null).string.length() == 0);
    }
}
