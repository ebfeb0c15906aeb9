/*
 * Edits a ViewNode tree in place. One method removes every descendant that matches a predicate;
 * the other swaps the first descendant with a given id for a replacement. Both walk depth first,
 * never test the root node itself, and need children lists that can be changed.
 */
package semantics.views;

import java.util.List;
import java.util.Objects;

import app.classdef.Capture.Frame.Scene.Window.ViewNode;

public final class SemanticsTreeUtils {
    public static final void removeNodesMatching(ViewNode node, NodeRemovalPredicate predicate) {
        if (node.getChildren() != null) {
            for(int i = 0; i < node.getChildren().size(); ++i) {
                ViewNode child = node.getChildren().get(i);
                if (predicate.invoke(child)) {
                    node.getChildren().remove(i);
                    // The next child has moved into this index
                    --i;
                }

                // A removed child is still walked, so matches inside its subtree are removed from
                // it as well.
                removeNodesMatching(child, predicate);
            }

        }
    }

    public static final boolean replaceNodeById(ViewNode node, String id, ViewNode replacement) {
        List<ViewNode> children = node.getChildren();
        if (children == null) {
            return false;
        } else {
            for(int index = 0, size = children.size(); index < size; ++index) {
                ViewNode child = children.get(index);
                // Objects.equals lets a null id match a child whose id is null. A child is checked
                // before its own subtree, and only the first match in that order is replaced.
                if (Objects.equals(child.getId(), id)) {
                    children.set(index, replacement);
                    return true;
                }

                if (replaceNodeById(child, id, replacement)) {
                    return true;
                }
            }

            return false;
        }
    }
}
