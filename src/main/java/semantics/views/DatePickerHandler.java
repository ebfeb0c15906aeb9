/*
 * Binds the platform DatePicker class to picker handling inherited unchanged from
 * PickerBaseHandler.
 */
package semantics.views;

import android.widget.DatePicker;

public final class DatePickerHandler extends PickerBaseHandler {
    public final Class<?> datePickerClass = DatePicker.class;

    @Override
    public final Class<?> getViewClass() {
        return this.datePickerClass;
    }
}
