/*
 * Supplies the Compose ripple container class, looked up by name, to a handler that inherits all
 * group handling from GroupViewHandler.
 */
package semantics.views;

import app.viewhandler.GroupViewHandler;

public final class RippleContainerHandler extends GroupViewHandler {
    public final Class<?> rippleContainerClass = app.support.ClassLoadingKt.forNameOrNull("androidx.compose.material.ripple.RippleContainer");

    @Override
    public final Class<?> getViewClass() {
        return this.rippleContainerClass;
    }
}
