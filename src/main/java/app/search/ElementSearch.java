package app.search;

import app.classdef.Element;
import app.classdef.Frame;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Finds the first element with an identity, depth first, and fills out with the chain of elements
 * leading to it, that element last. Nothing found leaves out empty.
 */
public final class ElementSearch {

    public static final void findElements(Frame frame, String identity, List<Element> out) {
        Intrinsics.checkNotNullParameter(frame, "frame");
        Intrinsics.checkNotNullParameter(identity, "identity");
        findIn(frame.getRoots(), identity, out);
    }

    /**
     * The same below parent, which is left out of the chain.
     */
    public static final void findChildElements(Element parent, String identity, List<Element> out) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(identity, "identity");
        findIn(parent.getChildren(), identity, out);
    }

    public static final boolean findIn(List<Element> elements, String identity, List<Element> out) {
        for (Element element : elements) {
            out.add(element);
            if (element.getIdentity().equals(identity) || findIn(element.getChildren(), identity, out)) {
                return true;
            }
            out.remove(out.size() - 1);
        }
        return false;
    }
}
