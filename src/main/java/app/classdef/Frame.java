/*
 * Holds the top level of a captured frame's element tree, where ElementSearch.findElements starts
 * its search; the list is kept as passed, and null throws.
 */
package app.classdef;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * One captured frame: its root elements.
 */
public final class Frame {
    @NotNull
    public final List<Element> roots;

    public Frame(@NotNull List<Element> roots) {
        Intrinsics.checkNotNullParameter(roots, "roots");
        this.roots = roots;
    }

    @NotNull
    public final List<Element> getRoots() {
        return this.roots;
    }
}
