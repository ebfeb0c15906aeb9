package semantics.views;

/**
 * The base of the handlers for text views that draw drawables of their own.
 */
public abstract class DrawableCollectingHandler extends TextViewBaseHandler {
}
