/*
 * Supplies the AppCompat rating bar class, looked up by name, to a handler that inherits all bar
 * handling from AbstractBarHandler.
 */
package semantics.views;

public final class AppCompatRatingBarHandler extends AbstractBarHandler {
    public final Class<?> ratingBarClass = app.support.ClassLoadingKt.forNameOrNull("androidx.appcompat.widget.AppCompatRatingBar");

    @Override
    public final Class<?> getViewClass() {
        return this.ratingBarClass;
    }
}
