/*
 * Immutable value holder for one step of an element path: a required identity string plus an
 * optional list position and fragment tag, with equality, hashing and text form over all three
 * fields. ElementNodeUtilsKt reads these to search for elements and to annotate the resolved path
 * nodes.
 */
package app.touch;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ElementNodeInfo {
    @NotNull
    public final String identity;
    @Nullable
    public final Integer positionInList;
    @Nullable
    public final String fragmentTag;

    public ElementNodeInfo(@NotNull String identity, @Nullable Integer positionInList, @Nullable String fragmentTag) {
        Intrinsics.checkNotNullParameter(identity, "identity");
        this.identity = identity;
        this.positionInList = positionInList;
        this.fragmentTag = fragmentTag;
    }

    @Nullable
    public final String getFragmentTag() {
        return this.fragmentTag;
    }


    @NotNull
    public final String getIdentity() {
        return this.identity;
    }

    @Nullable
    public final Integer getPositionInList() {
        return this.positionInList;
    }

    /**
     * Two infos are equal only when identity, position and tag all match, with two nulls counting
     * as equal through Intrinsics.areEqual.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ElementNodeInfo)) {
            return false;
        }
        ElementNodeInfo info = (ElementNodeInfo) other;
        if (!Intrinsics.areEqual(this.identity, info.identity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.positionInList, info.positionInList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fragmentTag, info.fragmentTag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (identity*31 + position)*31 + tag, treating null as 0; e.g.
        // position 2 and no tag give 961*h + 62 for identity hash h.
        int result = this.identity.hashCode() * 31;
        Integer position = this.positionInList;
        int combined = (result + (position == null ? 0 : position.hashCode())) * 31;
        String tag = this.fragmentTag;
        return combined + (tag != null ? tag.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ElementNodeInfo(identity=" + this.identity + ", positionInList=" + this.positionInList + ", fragmentTag=" + this.fragmentTag + ")";
    }
}
