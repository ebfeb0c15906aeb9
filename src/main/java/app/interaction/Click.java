package app.interaction;

import app.touch.ElementNodeInfo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * A tap, with the path of the tapped view from its root view down.
 */
public final class Click extends Interaction {
    @NotNull
    public final List<ElementNodeInfo> path;

    public Click(int id, long timestamp, @NotNull List<ElementNodeInfo> path) {
        super(id, timestamp);
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
    }

    @Override
    public String toString() {
        return "Click(id=" + this.id + ", path=" + this.path + ")";
    }
}
