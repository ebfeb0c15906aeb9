/*
 * Resolves a list of ElementNodeInfo steps into a concrete chain of ElementPathNode objects inside
 * a frame. The first step searches the frame, and each later step searches the children of the
 * last element resolved so far. A shared static buffer collects each search's results and is
 * cleared after use. trimElementStack then pops a stack of infos back to the element that a
 * resolved path ends at.
 */
package app.touch;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.classdef.Element;
import app.classdef.Frame;
import app.interaction.ElementPathNode;
import app.search.ElementSearch;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ElementNodeUtilsKt {
    // Reusable buffer for element search results.
    public static final ArrayList<Element> pool;

    /**
     * Strict form: any step without a match yields an empty list.
     */
    public static List resolveElementPath(List nodes, Frame frame) {
        return resolvePartialElementPath(nodes, frame, false);
    }

    @NotNull
    public static final List<ElementPathNode> resolvePartialElementPath(@NotNull List<ElementNodeInfo> nodes, @NotNull Frame frame, boolean allowPartial) {
        Intrinsics.checkNotNullParameter(nodes, "<this>");
        Intrinsics.checkNotNullParameter(frame, "frame");
        List<ElementPathNode> result;
        ElementNodeInfo firstParent = CollectionsKt.firstOrNull(nodes);
        if (firstParent == null) {

            result = CollectionsKt.emptyList();
        } else {

            ElementSearch.findElements(frame, firstParent.getIdentity(), pool);
            if (pool.isEmpty()) {

                result = CollectionsKt.emptyList();
            } else {

                // Every search result of a step enters the path, but only the last one carries
                // that step's position and fragment tag; the others get nulls. E.g. results [p, q]
                // for the first step give [p(null,null), q(position, tag)], and q becomes the
                // parent for the next step.
                ArrayList<ElementPathNode> path = new ArrayList<>(Math.max(nodes.size(), 10));
                int i = 0;

                for(int last = pool.size() - 1; i < last; ++i) {
                    Element element = pool.get(i);
                    path.add(new ElementPathNode(element, null, null));
                }

                path.add(new ElementPathNode(CollectionsKt.last(pool), firstParent.getPositionInList(), firstParent.getFragmentTag()));
                // Cleared so the next search starts from an empty buffer.
                pool.clear();
                int index = 1;

                for(int size = nodes.size(); index < size; ++index) {
                    Element parent = CollectionsKt.last(path).getElement();
                    ElementNodeInfo currentInfo = nodes.get(index);
                    ElementSearch.findChildElements(parent, currentInfo.getIdentity(), pool);
                    if (pool.isEmpty()) {

                        // With allowPartial the steps resolved so far are returned; a first step
                        // with no match still gives an empty list either way.
                        return !allowPartial ? CollectionsKt.<ElementPathNode>emptyList() : path;

                    } else {
                        int j = 0;
                        int last = pool.size() - 1;

                        while(j < last) {
                            Element element = pool.get(j);
                            path.add(new ElementPathNode(element, null, null));
                            ++j;
                        }

                        path.add(new ElementPathNode(CollectionsKt.last(pool), currentInfo.getPositionInList(), currentInfo.getFragmentTag()));
                        pool.clear();
                    }
                }

                result = path;
            }
        }

        return result;
    }

    public static final void trimElementStack(@NotNull ArrayList stack, @NotNull List elementNode) {
        Intrinsics.checkNotNullParameter(stack, "<this>");
        Intrinsics.checkNotNullParameter(elementNode, "elementNode");
        ElementPathNode last = (ElementPathNode)CollectionsKt.lastOrNull(elementNode);
        // An empty path leaves the stack unchanged; if no entry matches, every entry is popped.
        if (last != null) {
            String identity = last.getElement().getIdentity();
            // Pop entries until the top of the stack matches the last resolved element.
            while (stack.size() > 0 && !Intrinsics.areEqual(((ElementNodeInfo)CollectionsKt.last(stack)).getIdentity(), identity)) {
                CollectionsKt.removeLast(stack);
            }
        }
    }

    static {
        pool = new ArrayList<>(50);
    }
}
