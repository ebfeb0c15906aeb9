/*
 * Pairs an element of a resolved path with a position in a list and a fragment tag. The
 * constructor checks only element for null, so either of the other two may be absent.
 */
package app.interaction;

import app.classdef.Element;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One element of a resolved path, with the position and fragment tag its description gave.
 */
public final class ElementPathNode {
    @NotNull
    public final Element element;
    @Nullable
    public final Integer positionInList;
    @Nullable
    public final String fragmentTag;

    /**
     * positionInList and fragmentTag are stored as given, with no check.
     */
    public ElementPathNode(@NotNull Element element, @Nullable Integer positionInList, @Nullable String fragmentTag) {
        Intrinsics.checkNotNullParameter(element, "element");
        this.element = element;
        this.positionInList = positionInList;
        this.fragmentTag = fragmentTag;
    }

    @NotNull
    public final Element getElement() {
        return this.element;
    }
}
