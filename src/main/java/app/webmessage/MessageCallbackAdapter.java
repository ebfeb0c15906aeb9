/*
 * Receives port messages as raw InvocationHandler objects, converts them into compat objects and
 * forwards them to the listener given at construction.
 */
package app.webmessage;

import java.lang.reflect.InvocationHandler;

import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebMessagePortCompat;
import androidx.webkit.internal.WebMessageAdapter;
import androidx.webkit.internal.WebMessagePortImpl;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageCallbackBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

/**
 * Bridges a WebMessagePortCompat.WebMessageCallbackCompat to the boundary callback interface so boundary messages reach
 * the listener as WebMessageCompat objects.
 */
public class MessageCallbackAdapter implements WebMessageCallbackBoundaryInterface {

    public final WebMessagePortCompat.WebMessageCallbackCompat listener;

    public MessageCallbackAdapter(WebMessagePortCompat.WebMessageCallbackCompat listener) {
        this.listener = listener;
    }

    /**
     * Advertises only the on-message callback feature.
     */
    @Override
    public String[] getSupportedFeatures() {
        return new String[] { "WEB_MESSAGE_CALLBACK_ON_MESSAGE" };
    }

    @Override
    public void onMessage(InvocationHandler chromePort, InvocationHandler chromeMessage) {
        // The handler is wrapped as a proxy of WebMessageBoundaryInterface before conversion to
        // WebMessageCompat.
        WebMessageBoundaryInterface imessage = BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                WebMessageBoundaryInterface.class, chromeMessage);
        WebMessageCompat message = WebMessageAdapter.webMessageCompatFromBoundaryInterface(imessage);
        // When conversion yields null, the message is dropped and the listener is not called.
        if (message != null) {
            // A new WebMessagePortImpl wraps the port handler for every message.
            listener.onMessage(new WebMessagePortImpl(chromePort), message);
        }
    }

}
