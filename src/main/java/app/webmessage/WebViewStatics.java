/*
 * Each method forwards directly to the framework call; all but getWebViewClassLoader are marked
 * @RequiresApi(28), so callers must check the SDK level first.
 */
package app.webmessage;

import android.os.Looper;
import android.webkit.TracingConfig;
import android.webkit.TracingController;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.OutputStream;
import java.util.concurrent.Executor;

// Static wrappers around WebView and TracingController calls.
public class WebViewStatics {

  public static ClassLoader getWebViewClassLoader() {
    return WebView.getWebViewClassLoader();
  }

  @RequiresApi(28)
  public static void setDataDirectorySuffix(String suffix) {
    WebView.setDataDirectorySuffix(suffix);
  }

  /**
   * Returns the looper that the given WebView runs on.
   */
  @RequiresApi(28)
  public static Looper getWebViewLooper(@NonNull WebView webView) {
    return webView.getWebViewLooper();
  }

  @RequiresApi(28)
  public static TracingController getTracingController() {
    return TracingController.getInstance();
  }

  @RequiresApi(28)
  public static boolean isTracing(@NonNull TracingController tracingController) {
    return tracingController.isTracing();
  }

  /**
   * Converts the androidx TracingConfig into a framework TracingConfig by adding its predefined
   * categories, then its custom included categories, and copying its tracing mode before starting.
   */
  @RequiresApi(28)
  public static void startTracing(@NonNull TracingController tracingController,
    androidx.webkit.TracingConfig tracingRequest) {
    TracingConfig.Builder tracingConfigBuilder = new TracingConfig.Builder()
      .addCategories(tracingRequest.getPredefinedCategories())
      .addCategories(tracingRequest.getCustomIncludedCategories())
      .setTracingMode(tracingRequest.getTracingMode());
    tracingController.start(tracingConfigBuilder.build());
  }

  /**
   * Returns the controller's result from stop; trace data is written to outputStream using the
   * executor.
   */
  @RequiresApi(28)
  public static boolean stopTracing(@NonNull TracingController tracingController,
    OutputStream outputStream, Executor executor) {
    return tracingController.stop(outputStream, executor);
  }

}
