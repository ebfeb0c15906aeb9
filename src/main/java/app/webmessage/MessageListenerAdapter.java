package app.webmessage;

import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

import org.jetbrains.annotations.NotNull;

import app.boundary.BoundaryReflection;
import app.webkit.WebMessage;
import app.webkit.WebMessageListener;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;

/**
 * Bridges a WebMessageListener to the boundary listener interface. The listener field is public
 * and not final, so it can be replaced after construction.
 */
public class MessageListenerAdapter implements WebMessageListenerBoundaryInterface {

  public WebMessageListener listener;

  public MessageListenerAdapter(WebMessageListener listener) {
        this.listener = listener;
    }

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
    WebMessageBoundaryInterface imessage = BoundaryReflection.cast(WebMessageBoundaryInterface.class, message);
    WebMessage msg = WebMessageConverter.toWebMessage(imessage);
    // Unconvertible messages are dropped, and the reply proxy is wrapped only for messages that
    // actually get delivered.
    if (msg != null) {
        MessageReplyAdapter adapter = MessageReplyAdapter.wrap(replyProxy);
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
