/*
 * Supplies the platform's internal NumericTextView class, looked up by name, to text handling
 * inherited from TextViewBaseHandler.
 */
package semantics.views;

public final class NumericTextViewHandler extends TextViewBaseHandler {
    public final Class<?> numericTextViewClass = app.support.ClassLoadingKt.forNameOrNull("com.android.internal.widget.NumericTextView");

    @Override
    public final Class<?> getViewClass() {
        return this.numericTextViewClass;
    }
}
