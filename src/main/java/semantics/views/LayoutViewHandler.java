package semantics.views;

import app.viewhandler.GroupViewHandler;

/**
 * The base of the handlers for layouts.
 */
public abstract class LayoutViewHandler extends GroupViewHandler {
}
