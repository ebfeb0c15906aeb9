package semantics.views;

/**
 * The base of the handlers for menu items, which are text views.
 */
public abstract class MenuItemBaseHandler extends TextViewBaseHandler {
}
