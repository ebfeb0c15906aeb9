/*
 * Binds the platform RadioGroup class to layout handling inherited from LayoutViewHandler.
 */
package semantics.views;

import android.widget.RadioGroup;

public final class RadioGroupHandler extends LayoutViewHandler {
    public final Class<?> radioGroupClass = RadioGroup.class;

    @Override
    public final Class<?> getViewClass() {
        return this.radioGroupClass;
    }
}
