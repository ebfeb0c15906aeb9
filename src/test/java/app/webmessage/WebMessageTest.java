/*
 * Checks under Robolectric that WebView callbacks arriving as raw InvocationHandler objects reach
 * androidx-level listeners with the expected values, and that WebViewStatics hands tracing
 * requests to a TracingController. Two lambda handlers play the WebView side: MESSAGE is a message
 * and HANDLE is a port or reply proxy. The first test sends both through MessageListenerAdapter
 * and MessageCallbackAdapter and appends everything each listener receives to one list, so a
 * single assertion checks both values and order. The second test uses RecordingController, whose
 * stored config shows what start received and whether tracing is on.
 */
package app.webmessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.webkit.TracingConfig;
import android.webkit.TracingController;
import android.webkit.WebView;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebMessagePortCompat;
import androidx.webkit.internal.WebMessagePortImpl;

import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebMessageTest {
    /** Stands for the WebView side: a message whose data is "hello" and that carries no ports. */
    static final InvocationHandler MESSAGE = (proxy, method, args) -> {
        // Only getData and getPorts are answered.
        switch (method.getName()) {
            case "getData":
                return "hello";
            case "getPorts":
                return new InvocationHandler[0];
            default:
                // Any other call fails the test with the method's name, so the adapters may use no
                // other part of the message.
                throw new UnsupportedOperationException(method.getName());
        }
    };

    /** Stands for a port or reply proxy handle; the WebView side makes a handle's peer on request. */
    static final InvocationHandler HANDLE = (proxy, method, args) ->
        method.getName().equals("getOrCreatePeer") ? ((Callable<?>) args[0]).call() : null;

    @Test
    public void messagesReachTheListenersWithWrappedHandles() {
        WebView webView = new WebView(Robolectric.buildActivity(Activity.class).setup().get());
        List<Object> heard = new ArrayList<>();
        Uri origin = Uri.parse("https://example.test");

        // HANDLE is passed as the raw reply proxy, and the recorded boolean checks that the
        // listener received it as a JavaScriptReplyProxy.
        new MessageListenerAdapter((view, message, sourceOrigin, isMainFrame, replyProxy) ->
            heard.addAll(Arrays.asList(view, message.getData(), sourceOrigin, isMainFrame, replyProxy instanceof JavaScriptReplyProxy)))
            .onPostMessage(webView, MESSAGE, origin, true, HANDLE);
        new MessageCallbackAdapter(new WebMessagePortCompat.WebMessageCallbackCompat() {
            @Override
            public void onMessage(WebMessagePortCompat port, WebMessageCompat message) {
                // The cast and getInvocationHandler check that the port given to the callback
                // still wraps the same HANDLE object passed to onMessage.
                heard.addAll(Arrays.asList(((WebMessagePortImpl) port).getInvocationHandler(), message.getData()));
            }
        }).onMessage(HANDLE, MESSAGE);

        // The first five entries come from the listener and the last two from the port callback.
        // HANDLE, a lambda, compares equal only to itself.
        assertEquals(Arrays.asList(webView, "hello", origin, true, true, HANDLE, "hello"), heard);
    }

    /**
     * config also serves as the tracing flag: it is non-null from start until the next stop.
     */
    static class RecordingController extends TracingController {
        TracingConfig config;

        @Override
        public void start(TracingConfig tracingConfig) {
            config = tracingConfig;
        }

        @Override
        public boolean stop(OutputStream outputStream, Executor executor) {
            // Stop reports whether tracing was on and then clears it, so a second stop returns
            // false.
            boolean wasTracing = config != null;
            config = null;
            return wasTracing;
        }

        @Override
        public boolean isTracing() {
            return config != null;
        }
    }

    @Test
    public void tracingStartsWithTheRequestedCategoriesAndStops() {
        RecordingController controller = new RecordingController();
        // Built with the androidx config, while the assertions use framework TracingConfig
        // constants, so the test expects category and mode values to carry over unchanged.
        androidx.webkit.TracingConfig request = new androidx.webkit.TracingConfig.Builder()
            .addCategories(androidx.webkit.TracingConfig.CATEGORIES_WEB_DEVELOPER)
            .addCategories("blink*")
            .setTracingMode(androidx.webkit.TracingConfig.RECORD_CONTINUOUSLY)
            .build();

        WebViewStatics.startTracing(controller, request);

        assertTrue(WebViewStatics.isTracing(controller));
        assertEquals(TracingConfig.CATEGORIES_WEB_DEVELOPER, controller.config.getPredefinedCategories());
        assertEquals(Arrays.asList("blink*"), controller.config.getCustomIncludedCategories());
        assertEquals(TracingConfig.RECORD_CONTINUOUSLY, controller.config.getTracingMode());
        // Runnable::run runs any executor callback on the calling thread, and nullOutputStream
        // discards the trace data.
        assertTrue(WebViewStatics.stopTracing(controller, OutputStream.nullOutputStream(), Runnable::run));
        assertFalse(WebViewStatics.stopTracing(controller, OutputStream.nullOutputStream(), Runnable::run));
    }
}
