/*
 * Binds the platform EditText class to text handling inherited from TextViewBaseHandler.
 */
package semantics.views;

import android.widget.EditText;

public class EditTextHandler extends TextViewBaseHandler {
    public final Class<?> editTextClass = EditText.class;

    @Override
    public Class<?> getViewClass() {
        return this.editTextClass;
    }
}
