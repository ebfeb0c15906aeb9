/*
 * A shared, stateless function object that passes a view to a listener's onAdded, so that listener
 * method can be used wherever a two-argument Kotlin function is expected.
 */
package app.ui.observers;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ViewAddedAdapter extends FunctionReferenceImpl implements Function2 {
    public static final ViewAddedAdapter INSTANCE = new ViewAddedAdapter();

    public ViewAddedAdapter() {
        // Nothing is bound to this reference, so the listener arrives as the first argument of
        // invoke instead of through the constructor.
        super(2, ViewObserver.ViewListener.class, "onAdded", "onAdded(Landroid/view/View;)V", 0);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ViewObserver.ViewListener viewListener = (ViewObserver.ViewListener) first;
        View view = (View) second;
        Intrinsics.checkNotNullParameter(viewListener, "p0");
        Intrinsics.checkNotNullParameter(view, "p1");
        viewListener.onAdded(view);
        return Unit.INSTANCE;
    }
}
