/*
 * Singleton hub that captures user interaction in an Android application and fans it out. register
 * installs activity lifecycle callbacks and window hooks. Each root view then gets its window
 * callback wrapped, so touch, key and generic motion events, plus lifecycle, root view and frame
 * notifications, are forwarded to a fixed list of four event handlers. The handlers share one
 * InteractionDispatcher. It keeps only interactions whose exact class is tracked, stores them in
 * the shared buffer, then passes them to every registered sink.
 */
package app.touch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.classdef.Frame;
import app.interaction.Click;
import app.interaction.Drag;
import app.interaction.Focus;
import app.interaction.Interaction;
import app.interaction.Lifecycle;
import app.interaction.Response;
import app.interaction.Scroll;
import app.interaction.Swipe;
import app.interaction.Text;
import app.interaction.ViewAttached;
import app.lifecycle.ActivityCallbacks;
import app.view.ViewUtils;
import app.window.WindowHooks;
import app.window.WrappedWindowCallback;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * 触摸交互追踪单例对象
 */
public final class InteractionTracker {
    /**
     * The only instance, created first in the static initializer.
     */
    @NotNull
    public static final InteractionTracker INSTANCE;
    /**
     * Fixed at class load in the order touch, key, overlay bounds, view hierarchy; every
     * forwarding loop calls the handlers in that order.
     */
    public static final List<AbstractEventHandler> handlers;
    /**
     * Guards register so installation happens at most once.
     */
    public static boolean initialized;
    @NotNull
    public static final InteractionBuffer buffer;
    /**
     * Starts as an ArrayList and is a plain mutable field; the dispatcher iterates whatever
     * collection it holds at dispatch time.
     */
    @NotNull
    public static Collection<? extends InteractionListener> interactionSinks;
    /**
     * Holds KClass objects; the dispatcher compares each interaction's runtime class exactly, so a
     * subclass not listed here is dropped.
     */
    @NotNull
    public static final HashSet trackedInteractionTypes;
    @NotNull
    public static final ActivityCallbacks activityCallbacks;
    @NotNull
    public static final WindowHooks.RootViewListener viewCallbacks;

    static {
        INSTANCE = new InteractionTracker();
        // One dispatcher instance is shared by all handlers, so every handler's interactions pass
        // through the same filter, buffer and sinks.
        InteractionDispatcher dispatcher = new InteractionDispatcher();
        handlers = CollectionsKt.listOf(new AbstractEventHandler[]{new TouchInteractionListener(dispatcher), new KeyInteractionListener(dispatcher), new OverlayBoundsTracker(dispatcher), new ViewHierarchyHandler(dispatcher)});
        buffer = new InteractionBuffer();
        interactionSinks = new ArrayList<InteractionListener>();
        // Eleven interaction classes are tracked, including the nested Interaction.Gesture, Key
        // and BoundsEvent types.
        trackedInteractionTypes = SetsKt.hashSetOf(new KClass[]{Reflection.getOrCreateKotlinClass(Lifecycle.class), Reflection.getOrCreateKotlinClass(Scroll.class), Reflection.getOrCreateKotlinClass(ViewAttached.class), Reflection.getOrCreateKotlinClass(Interaction.Gesture.class), Reflection.getOrCreateKotlinClass(Click.class), Reflection.getOrCreateKotlinClass(Focus.class), Reflection.getOrCreateKotlinClass(Text.class), Reflection.getOrCreateKotlinClass(Swipe.class), Reflection.getOrCreateKotlinClass(Drag.class), Reflection.getOrCreateKotlinClass(Interaction.Key.class), Reflection.getOrCreateKotlinClass(Interaction.BoundsEvent.class)});
        activityCallbacks = new ActivityCallbacks() {
            @Override
            public final void onActivityCreated(@NotNull Activity activity, @Nullable Bundle bundle) {
                // Creation, destruction and state saving go to the interface's DefaultImpls and
                // are not forwarded to the handlers here.
                ActivityCallbacks.DefaultImpls.onActivityCreated(this, activity, bundle);
            }

            @Override
            public final void onActivityDestroyed(@NotNull Activity activity) {
                ActivityCallbacks.DefaultImpls.onActivityDestroyed(this, activity);
            }

            // Paused, resumed, started and stopped are each forwarded to every handler in list
            // order.
            @Override
            public final void onActivityPaused(@NotNull Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                List<AbstractEventHandler> eventHandlers = InteractionTracker.getHandlers();
                int size = eventHandlers.size();
                for (int i = 0; i < size; i++) {
                    eventHandlers.get(i).onActivityPaused(activity);
                }
            }

            @Override
            public final void onActivityResumed(@NotNull Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                List<AbstractEventHandler> eventHandlers = InteractionTracker.getHandlers();
                int size = eventHandlers.size();
                for (int i = 0; i < size; i++) {
                    eventHandlers.get(i).onActivityResumed(activity);
                }
            }

            @Override
            public final void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle bundle) {
                ActivityCallbacks.DefaultImpls.onActivitySaveInstanceState(this, activity, bundle);
            }

            @Override
            public final void onActivityStarted(@NotNull Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                List<AbstractEventHandler> eventHandlers = InteractionTracker.getHandlers();
                int size = eventHandlers.size();
                for (int i = 0; i < size; i++) {
                    eventHandlers.get(i).onActivityStarted(activity);
                }
            }

            @Override
            public final void onActivityStopped(@NotNull Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                List<AbstractEventHandler> eventHandlers = InteractionTracker.getHandlers();
                int size = eventHandlers.size();
                for (int i = 0; i < size; i++) {
                    eventHandlers.get(i).onActivityStopped(activity);
                }
            }
        };
        viewCallbacks = new WindowHooks.RootViewListener() {
            @Override
            public final void onRootViewAttached(@NotNull View rootView) {
                Intrinsics.checkNotNullParameter(rootView, "rootView");
                // Root views that ViewUtils reports as ignored are not announced to the handlers,
                // here or on detach.
                if (!ViewUtils.isIgnoredView(rootView)) {
                    List<AbstractEventHandler> eventHandlers = InteractionTracker.getHandlers();
                    int size = eventHandlers.size();
                    for (int i = 0; i < size; i++) {
                        eventHandlers.get(i).onRootViewAttached(rootView);
                    }
                }
            }

            // Every root view gets a RootViewWindowCallback around its existing callback, which
            // may be null; the ignored-view check happens later, inside each dispatch method.
            @Override
            public final Window.Callback wrapCallback(@NotNull View rootView, @Nullable Window.Callback originalCallback) {
                Intrinsics.checkNotNullParameter(rootView, "rootView");
                return new RootViewWindowCallback(rootView, originalCallback);
            }

            @Override
            public final void onRootViewDetached(@NotNull View rootView) {
                Intrinsics.checkNotNullParameter(rootView, "rootView");
                if (!ViewUtils.isIgnoredView(rootView)) {
                    List<AbstractEventHandler> eventHandlers = InteractionTracker.getHandlers();
                    int size = eventHandlers.size();
                    for (int i = 0; i < size; i++) {
                        eventHandlers.get(i).onRootViewDetached(rootView);
                    }
                }
            }
        };
    }

    /**
     * Returns the same list instance that was built at class load.
     */
    public static final List<AbstractEventHandler> getHandlers() {
        return handlers;
    }

    /**
     * Must run before any event is captured; once initialized is set, later calls do nothing. The
     * view listener is added to WindowHooks before install is called, so it is already registered
     * when installation runs.
     */
    public final void register(@NotNull Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        if (!initialized) {
            application.registerActivityLifecycleCallbacks(activityCallbacks);
            WindowHooks.INSTANCE.getRootViewListeners().add(viewCallbacks);
            WindowHooks.INSTANCE.install(application);
            initialized = true;
        }
    }

    @NotNull
    public final Set<KClass<? extends Interaction>> getTrackedInteractionTypes() {
        return trackedInteractionTypes;
    }

    @NotNull
    public final InteractionBuffer getBuffer() {
        return buffer;
    }

    @NotNull
    public final Collection<InteractionListener> getInteractionSinks() {
        return (Collection<InteractionListener>) interactionSinks;
    }

    /**
     * Forwards the frame to every handler in list order, without checking initialized.
     */
    public final void dispatchFrame(@NotNull Frame frame) {
        Intrinsics.checkNotNullParameter(frame, "frame");
        List<AbstractEventHandler> eventHandlers = InteractionTracker.handlers;
        int size = eventHandlers.size();
        for (int i = 0; i < size; i++) {
            eventHandlers.get(i).onFrame(frame);
        }
    }

    public static final class InteractionDispatcher implements InteractionListener {
        @Override
        public final void onInteraction(@NotNull Interaction interaction, @Nullable Response response) {
            Intrinsics.checkNotNullParameter(interaction, "interaction");
            InteractionTracker tracker = InteractionTracker.INSTANCE;
            // getOrCreateKotlinClass of the runtime class must equal a set entry; any other
            // interaction returns before anything is buffered or sent.
            if (!tracker.getTrackedInteractionTypes().contains(Reflection.getOrCreateKotlinClass(interaction.getClass()))) {
                return;
            }
            // The buffer is updated before the sinks run, so a sink that reads the buffer already
            // sees this interaction and its response.
            tracker.getBuffer().add(interaction, response);
            Iterable<InteractionListener> sinks = tracker.getInteractionSinks();
            // Lists are walked by index to avoid creating an iterator; any other collection
            // assigned to the sinks field falls back to a for-each loop.
            if (sinks instanceof List) {
                List<InteractionListener> sinkList = (List<InteractionListener>) sinks;
                int size = sinkList.size();
                for (int i = 0; i < size; i++) {
                    sinkList.get(i).onInteraction(interaction, response);
                }
            } else {
                for (InteractionListener it : sinks) {
                    it.onInteraction(interaction, response);
                }
            }
        }
    }

    /**
     * Wraps a root view's window callback: the handlers see each event, and the wrapped callback's
     * result is returned unchanged.
     */
    public static final class RootViewWindowCallback extends WrappedWindowCallback {
        @NotNull
        public final View rootView;

        @Override
        public final boolean dispatchGenericMotionEvent(@NotNull MotionEvent event) {
            Intrinsics.checkNotNullParameter(event, "event");
            // Handlers see the generic motion event before the wrapped callback does; for ignored
            // roots only the wrapped callback runs.
            if (!ViewUtils.isIgnoredView(this.rootView)) {
                List<AbstractEventHandler> eventHandlers = InteractionTracker.getHandlers();
                int size = eventHandlers.size();
                for (int i = 0; i < size; i++) {
                    eventHandlers.get(i).onMotionEvent(this.rootView, event);
                }
            }

            return super.dispatchGenericMotionEvent(event);
        }

        @Override
        public final boolean dispatchKeyEvent(@NotNull KeyEvent event) {
            Intrinsics.checkNotNullParameter(event, "event");
            // Key events follow the same order: handlers first, then the wrapped callback, whose
            // result is returned.
            if (!ViewUtils.isIgnoredView(this.rootView)) {
                List<AbstractEventHandler> eventHandlers = InteractionTracker.getHandlers();
                int size = eventHandlers.size();
                for (int i = 0; i < size; i++) {
                    eventHandlers.get(i).onKeyEvent(this.rootView, event);
                }
            }

            return super.dispatchKeyEvent(event);
        }

        @Override
        public final boolean dispatchTouchEvent(@NotNull MotionEvent event) {
            Intrinsics.checkNotNullParameter(event, "event");
            // Ignored roots bypass the handlers completely and return the wrapped callback's
            // result.
            if (ViewUtils.isIgnoredView(this.rootView)) {
                return super.dispatchTouchEvent(event);
            } else {
                boolean handled;
                View touchTarget;
                if (MotionEventKt.isLastPointerUp(event)) {
                    // On the last pointer-up the target is looked up before the event is dispatched.
                    touchTarget = TouchTargetFinder.findTouchTarget(this.rootView);
                    handled = super.dispatchTouchEvent(event);
                    // If the last pointer-up was not handled, the target found beforehand is
                    // discarded.
                    if (!handled) {
                        touchTarget = null;
                    }
                } else {
                    // Other events are dispatched first, and the target is looked up only when a
                    // view handled the event; an unhandled event reports a null target.
                    handled = super.dispatchTouchEvent(event);
                    touchTarget = handled ? TouchTargetFinder.findTouchTarget(this.rootView) : null;
                }

                // Handlers are called for handled and unhandled events alike, possibly with a null
                // target, and only after dispatch has finished.
                List<AbstractEventHandler> eventHandlers = InteractionTracker.getHandlers();
                int size = eventHandlers.size();
                for (int i = 0; i < size; i++) {
                    AbstractEventHandler handler = eventHandlers.get(i);
                    handler.onTouchEvent(this.rootView, touchTarget, event);
                }

                return handled;
            }
        }

        /**
         * wrapped may be null; it is passed to WrappedWindowCallback as is.
         */
        public RootViewWindowCallback(@NotNull View rootView, @Nullable Window.Callback wrapped) {
            super(wrapped);
            Intrinsics.checkNotNullParameter(rootView, "rootView");
            this.rootView = rootView;
        }
    }
}
