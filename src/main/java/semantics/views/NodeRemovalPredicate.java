package semantics.views;

import app.classdef.Capture.Frame.Scene.Window.ViewNode;

import kotlin.jvm.functions.Function1;

/**
 * Tells SemanticsTreeUtils.removeNodesMatching which nodes to remove.
 */
public interface NodeRemovalPredicate extends Function1<ViewNode, Boolean> {
}
