/*
 * Defines one node of a captured frame's element tree: an identity string, which ElementSearch
 * compares with equals, and the list of child elements, kept as the caller passed it. Null is
 * refused for both fields, so a leaf holds an empty list.
 */
package app.classdef;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * An element of a captured frame: its identity and its child elements.
 */
public final class Element {
    @NotNull
    public final String identity;
    @NotNull
    public final List<Element> children;

    public Element(@NotNull String identity, @NotNull List<Element> children) {
        Intrinsics.checkNotNullParameter(identity, "identity");
        Intrinsics.checkNotNullParameter(children, "children");
        this.identity = identity;
        this.children = children;
    }

    @NotNull
    public final String getIdentity() {
        return this.identity;
    }

    @NotNull
    public final List<Element> getChildren() {
        return this.children;
    }
}
