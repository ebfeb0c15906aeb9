package app.viewhandler;

import android.view.View;

/**
 * A handler for view groups, whose children are visited.
 */
public abstract class GroupViewHandler extends ViewHandler {
    @Override
    public ViewHandler.Traversal traversal(View view) {
        return ViewHandler.Traversal.TRAVERSE;
    }
}
