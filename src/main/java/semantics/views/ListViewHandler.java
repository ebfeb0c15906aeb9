package semantics.views;

import app.viewhandler.GroupViewHandler;

/**
 * The base of the handlers for lists.
 */
public abstract class ListViewHandler extends GroupViewHandler {
}
