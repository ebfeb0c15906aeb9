package semantics.views;

import app.viewhandler.GroupViewHandler;

/**
 * The base of the handlers for charts.
 */
public abstract class ChartBaseHandler extends GroupViewHandler {
}
