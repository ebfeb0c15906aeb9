/*
 * Supplies the Material ShapeableImageView class, looked up by name, to image handling inherited
 * from ImageViewBaseHandler.
 */
package semantics.views;

public final class ShapeableImageViewHandler extends ImageViewBaseHandler {
    public final Class<?> shapeableImageViewClass = app.support.ClassLoadingKt.forNameOrNull("com.google.android.material.imageview.ShapeableImageView");

    @Override
    public final Class<?> getViewClass() {
        return this.shapeableImageViewClass;
    }
}
