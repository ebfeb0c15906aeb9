/*
 * A singleton one-argument function that casts its argument to ViewNode and converts it with
 * NodeSemanticsUtils.toSemantics; an argument of any other type fails with ClassCastException.
 */
package semantics.views;

import app.classdef.Capture.Frame.Scene.Window.ViewNode;
import app.util.NodeSemanticsUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SemanticsNodeMapper extends Lambda implements Function1 {
    public static final SemanticsNodeMapper INSTANCE = new SemanticsNodeMapper();

    public SemanticsNodeMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object node) {
        return NodeSemanticsUtils.toSemantics((ViewNode) node);
    }
}
