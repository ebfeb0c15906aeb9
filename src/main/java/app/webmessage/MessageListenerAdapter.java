/*
 * Adapts a WebViewCompat.WebMessageListener to the boundary listener interface. Posted messages
 * arrive as InvocationHandler objects and are converted into WebMessageCompat. They are then
 * passed on with the WebView, the source origin, the main-frame flag and a reply proxy.
 */
package app.webmessage;

import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

import org.jetbrains.annotations.NotNull;

import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat.WebMessageListener;
import androidx.webkit.internal.JavaScriptReplyProxyImpl;
import androidx.webkit.internal.WebMessageAdapter;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public class MessageListenerAdapter implements WebMessageListenerBoundaryInterface {

  public WebMessageListener listener;

  public MessageListenerAdapter(WebMessageListener listener) {
        this.listener = listener;
    }

  /**
   * Advertises both plain web message listening and array buffer payloads.
   */
  @Override
  public String[] getSupportedFeatures() {
    return new String[] {"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
  }

  @Override
  public void onPostMessage(
    @NotNull WebView view,
    @NotNull InvocationHandler message,
    @NotNull Uri sourceOrigin,
    boolean isMainFrame,
    @NotNull InvocationHandler replyProxy
  ) {
    // Cast to a proxy of WebMessageBoundaryInterface so WebMessageAdapter can read it.
    WebMessageBoundaryInterface imessage = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageBoundaryInterface.class, message);
    WebMessageCompat msg = WebMessageAdapter.webMessageCompatFromBoundaryInterface(imessage);
    // Messages that convert to null are dropped without building a reply proxy or calling the
    // listener.
    if (msg != null) {
        JavaScriptReplyProxyImpl adapter = JavaScriptReplyProxyImpl.forInvocationHandler(replyProxy);
        listener.onPostMessage(
          view,
          msg,
          sourceOrigin,
          isMainFrame,
          adapter
        );
    }
  }
}
