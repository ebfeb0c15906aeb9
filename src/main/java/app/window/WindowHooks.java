package app.window;

import android.app.Application;
import android.os.Build;
import android.view.View;
import android.view.Window;

import app.support.ReportableThrowable;
import app.ui.observers.ErrorReporter;
import app.ui.observers.ViewObserver;
import app.ui.observers.WindowCallbackAccessor;
import app.ui.observers.WindowCallbackUtilsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Hooks the app's windows: each root view that comes has its window's callback wrapped by the
 * listeners, which then hear it attached, and later detached.
 */
public final class WindowHooks implements ViewObserver.ViewListener {
    @NotNull
    public static final WindowHooks INSTANCE = new WindowHooks();
    public final List<RootViewListener> rootViewListeners = new CopyOnWriteArrayList<>();

    public interface RootViewListener {
        void onRootViewAttached(@NotNull View rootView);

        @NotNull
        Window.Callback wrapCallback(@NotNull View rootView, @Nullable Window.Callback original);

        void onRootViewDetached(@NotNull View rootView);
    }

    @NotNull
    public final List<RootViewListener> getRootViewListeners() {
        return this.rootViewListeners;
    }

    /**
     * Starts watching the root views; those already there count as come.
     */
    public final void install(@NotNull Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        ViewObserver observer = new ViewObserver();
        observer.listeners.add(this);
        try {
            observer.start();
        } catch (ReflectiveOperationException e) {
            ErrorReporter.report(new ReportableThrowable(e));
        }
    }

    @Override
    public final void onAdded(View rootView) {
        WindowCallbackAccessor accessor;
        try {
            accessor = Build.VERSION.SDK_INT >= 24
                ? new WindowCallbackAccessor.WindowCallbackDirectAccessor(rootView)
                : new WindowCallbackAccessor.ReflectiveWindowCallbackAccessor(rootView);
        } catch (Exception e) {
            // A root view without a window, such as a popup's, has no callback to wrap.
            accessor = null;
        }
        Window.Callback callback = accessor != null ? accessor.getCallback() : null;
        boolean wrapped = false;
        if (callback != null) {
            // A window shown again keeps the chain it was given: wrap it only once.
            for (Window.Callback link : WindowCallbackUtilsKt.collectCallbackChain(callback, new ArrayList<>())) {
                wrapped |= link instanceof WrappedWindowCallback;
            }
        }
        if (accessor != null && !wrapped) {
            for (RootViewListener listener : this.rootViewListeners) {
                callback = listener.wrapCallback(rootView, callback);
            }
            accessor.setCallback(callback);
        }
        for (RootViewListener listener : this.rootViewListeners) {
            listener.onRootViewAttached(rootView);
        }
    }

    @Override
    public final void onRemoved(View rootView) {
        for (RootViewListener listener : this.rootViewListeners) {
            listener.onRootViewDetached(rootView);
        }
    }
}
