package semantics.views;

/**
 * The base of the handlers for pickers.
 */
public abstract class PickerBaseHandler extends LayoutViewHandler {
}
