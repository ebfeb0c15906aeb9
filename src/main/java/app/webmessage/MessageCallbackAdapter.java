package app.webmessage;

import java.lang.reflect.InvocationHandler;

import app.boundary.BoundaryReflection;
import app.webkit.WebMessage;
import app.webkit.WebMessagePort;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageCallbackBoundaryInterface;

/**
 * Bridges a WebMessagePort.Callback to the boundary callback interface so boundary messages reach
 * the listener as WebMessage objects.
 */
public class MessageCallbackAdapter implements WebMessageCallbackBoundaryInterface {

    public final WebMessagePort.Callback listener;

    public MessageCallbackAdapter(WebMessagePort.Callback listener) {
        this.listener = listener;
    }

    @Override
    public String[] getSupportedFeatures() {
        return new String[] { "WEB_MESSAGE_CALLBACK_ON_MESSAGE" };
    }

    @Override
    public void onMessage(InvocationHandler chromePort, InvocationHandler chromeMessage) {
        WebMessageBoundaryInterface imessage = BoundaryReflection.cast(
                WebMessageBoundaryInterface.class, chromeMessage);
        WebMessage message = WebMessageConverter.toWebMessage(imessage);
        // Messages the converter returns null for are dropped and never reach the listener.
        if (message != null) {
            // A new port wrapper is built for each message around the handle that came with it.
            listener.onMessage(new WebMessagePortAdapter(chromePort), message);
        }
    }

}
