/*
 * Builds a JSON description of a captured view node, with its children converted by
 * SemanticsNodeMapper into a nested array.
 */
package app.util;

import android.graphics.Rect;

import app.classdef.Capture.Frame.Scene.Window.ViewNode;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import semantics.views.SemanticsNodeMapper;

public final class NodeSemanticsUtils {
    /**
     * The node's id, type, rect (left, top, right, bottom) and its children's semantics.
     */
    public static final JSONObject toSemantics(ViewNode node) {
        try {
            Rect rect = node.rect;
            JSONObject json = new JSONObject()
                .put("id", node.getId())
                .put("type", node.type.name())
                .put("rect", new JSONArray().put(rect.left).put(rect.top).put(rect.right).put(rect.bottom));
            List<ViewNode> children = node.getChildren();
            // A node whose children are null gets no children key, while an empty list gives an
            // empty array.
            if (children != null) {
                json.put("children", new JSONArray(CollectionsKt.map(children, SemanticsNodeMapper.INSTANCE)));
            }
            return json;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
