/*
 * Binds the platform CheckedTextView class to text handling inherited unchanged from
 * TextViewBaseHandler; subclasses may override the class.
 */
package semantics.views;

import android.widget.CheckedTextView;

public class CheckedTextViewHandler extends TextViewBaseHandler {
    public final Class<?> checkedTextViewClass = CheckedTextView.class;

    @Override
    public Class<?> getViewClass() {
        return this.checkedTextViewClass;
    }
}
