package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity lifecycle callbacks whose created, destroyed and save-state calls do nothing by default.
 */
public interface ActivityCallbacks extends Application.ActivityLifecycleCallbacks {

    final class DefaultImpls {
        public static void onActivityCreated(ActivityCallbacks callbacks, Activity activity, Bundle bundle) {
        }

        public static void onActivityDestroyed(ActivityCallbacks callbacks, Activity activity) {
        }

        public static void onActivitySaveInstanceState(ActivityCallbacks callbacks, Activity activity, Bundle bundle) {
        }
    }
}
