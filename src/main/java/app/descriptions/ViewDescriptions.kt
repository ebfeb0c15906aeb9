package app.descriptions

import android.view.View
import app.classdef.Capture.Frame.Scene.Window

/**
 * The node that describes the view, the one whose id is the view's identity hash in hex, searched
 * depth first; null when none does.
 */
fun Window.findViewDescription(view: View): Window.ViewNode? {
    val id = Integer.toHexString(System.identityHashCode(view))
    fun find(nodes: List<Window.ViewNode>?): Window.ViewNode? {
        nodes?.forEach { node -> (if (node.id == id) node else find(node.children))?.let { return it } }
        return null
    }
    return find(roots)
}
