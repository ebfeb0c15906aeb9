package app.ui.observers;

import android.view.View;

import app.support.ReflectFieldsKt;
import app.support.ReflectionHelper;
import app.support.ViewUtilsKt;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Watches the app's root views: WindowManagerGlobal's list of them is swapped for one that tells
 * this observer after each change, and the listeners hear each view added and removed.
 */
public final class ViewObserver implements ItemCollection<View>, DiffConsumer<View> {
    public final List<ViewListener> listeners = new CopyOnWriteArrayList<>();
    public final ArrayList<View> knownViews = new ArrayList<>();

    public interface ViewListener {
        void onAdded(View view);

        void onRemoved(View view);
    }

    /**
     * Root views already there count as added.
     */
    public final void start() throws ReflectiveOperationException {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field viewsField = ReflectFieldsKt.getDeclaredField(global.getClass(), "mViews");
        FieldUtilsKt.makeAccessible(viewsField);
        ObservedViewList views = new ObservedViewList(this);
        // WindowManagerGlobal changes its lists under mLock.
        synchronized (ReflectionHelper.getField(global, "mLock")) {
            views.addAll((Collection<View>) viewsField.get(global));
            viewsField.set(global, views);
        }
        onViewsChanged(views);
    }

    public final synchronized void onViewsChanged(ArrayList<View> views) {
        ViewUtilsKt.diffCollections(this, views, this);
    }

    @Override
    public final boolean contains(Object item) {
        return this.knownViews.contains(item);
    }

    @Override
    public final Iterator<View> iterator() {
        // A copy, since views are removed from knownViews while it is walked.
        return new ArrayList<>(this.knownViews).iterator();
    }

    @Override
    public final void onAdded(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.knownViews.add(view);
        for (ViewListener listener : this.listeners) {
            ViewAddedAdapter.INSTANCE.invoke(listener, view);
        }
    }

    @Override
    public final void onRemoved(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.knownViews.remove(view);
        for (ViewListener listener : this.listeners) {
            ViewRemovedAdapter.INSTANCE.invoke(listener, view);
        }
    }

    /**
     * WindowManagerGlobal adds root views with add(View) and removes them with remove(int).
     */
    public static final class ObservedViewList extends ArrayList<View> {
        public final ViewObserver observer;

        public ObservedViewList(ViewObserver observer) {
            this.observer = observer;
        }

        @Override
        public final boolean add(View view) {
            boolean added = super.add(view);
            this.observer.onViewsChanged(this);
            return added;
        }

        @Override
        public final View remove(int index) {
            View removed = super.remove(index);
            this.observer.onViewsChanged(this);
            return removed;
        }
    }
}
