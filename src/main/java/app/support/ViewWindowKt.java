/*
 * Sorts a view's window into four int codes by the type field of its WindowManager.LayoutParams. A
 * root view added through WindowManager carries those params; views nested in a layout normally
 * hold other LayoutParams and give WINDOW_TYPE_NONE.
 */
package app.support;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;

public final class ViewWindowKt {
	public static final int WINDOW_TYPE_NONE = 0;
	public static final int WINDOW_TYPE_APPLICATION = 1;
	public static final int WINDOW_TYPE_SUB_WINDOW = 2;
	public static final int WINDOW_TYPE_SYSTEM = 3;

	/**
	 * The class of the view's window, from its WindowManager.LayoutParams type; a view without
	 * window params gives WINDOW_TYPE_NONE.
	 */
	public static final int getWindowType(View $this$windowType) {
		Intrinsics.checkNotNullParameter($this$windowType, "<this>");
		ViewGroup.LayoutParams params = $this$windowType.getLayoutParams();
		if (!(params instanceof WindowManager.LayoutParams)) return WINDOW_TYPE_NONE;
		int type = ((WindowManager.LayoutParams) params).type;
		// Types 1 through 99, such as TYPE_BASE_APPLICATION, which is 1.
		if (type >= WindowManager.LayoutParams.FIRST_APPLICATION_WINDOW && type <= WindowManager.LayoutParams.LAST_APPLICATION_WINDOW) return WINDOW_TYPE_APPLICATION;
		// Types 1000 through 1999, windows attached to another window.
		if (type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && type <= WindowManager.LayoutParams.LAST_SUB_WINDOW) return WINDOW_TYPE_SUB_WINDOW;
		// Anything outside both ranges falls here; for example TYPE_APPLICATION_OVERLAY, 2038,
		// lies above LAST_SUB_WINDOW, 1999.
		return WINDOW_TYPE_SYSTEM;
	}
}
