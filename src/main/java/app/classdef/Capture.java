/*
 * Nests the capture model as static classes Frame, Scene, Window, ViewNode and Element, each
 * holding only final fields set once in its constructor. A Window holds a list of root ViewNodes,
 * and each ViewNode may hold child ViewNodes, forming a tree that findViewDescription walks depth
 * first by id. Element, nested in ViewNode, describes one drawn shape through a Fill and Rects.
 * Frame and Scene declare no fields and only give the nested names their scope.
 */
package app.classdef;

import android.graphics.Rect;

import app.graphics.Fill;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The model of a captured screen: a frame's scene holds windows, and each window the tree of
 * nodes that describe its views for a wireframe.
 */
public final class Capture {

    /**
     * Distinct from app.classdef.Frame; it declares no fields and serves only as the enclosing
     * scope of Scene.
     */
    public static final class Frame {

        /**
         * Declares no fields; it encloses Window.
         */
        public static final class Scene {

            public static final class Window {
                /**
                 * The caller's list is kept, not copied, so later changes to it show here.
                 */
                @NotNull
                public final List<ViewNode> roots;

                /**
                 * Throws if roots is null; an empty list is accepted and gives a window with no
                 * nodes.
                 */
                public Window(@NotNull List<ViewNode> roots) {
                    Intrinsics.checkNotNullParameter(roots, "roots");
                    this.roots = roots;
                }

                @NotNull
                public final List<ViewNode> getRoots() {
                    return this.roots;
                }

                /**
                 * One view: its id, its type, its rect in the window, whether its content stays
                 * the same, and its child nodes (null for a view that has none).
                 */
                public static final class ViewNode {
                    /**
                     * findViewDescription compares this with the hex of a view's identity hash; a
                     * null id matches no view, though the search still goes on into the children.
                     */
                    @Nullable
                    public final String id;
                    @NotNull
                    public final Type type;
                    @NotNull
                    public final Rect rect;
                    /**
                     * Set once at construction and never changed afterward.
                     */
                    public final boolean isFixed;
                    /**
                     * findViewDescription treats a null list the same as an empty one and stops
                     * descending there.
                     */
                    @Nullable
                    public final List<ViewNode> children;

                    /**
                     * Only type and rect are checked for null; id and children may be null.
                     */
                    public ViewNode(@Nullable String id, @NotNull Type type, @NotNull Rect rect, boolean isFixed, @Nullable List<ViewNode> children) {
                        Intrinsics.checkNotNullParameter(type, "type");
                        Intrinsics.checkNotNullParameter(rect, "rect");
                        this.id = id;
                        this.type = type;
                        this.rect = rect;
                        this.isFixed = isFixed;
                        this.children = children;
                    }

                    @Nullable
                    public final String getId() {
                        return this.id;
                    }

                    @Nullable
                    public final List<ViewNode> getChildren() {
                        return this.children;
                    }

                    /**
                     * The kinds of view the wireframe tells apart; other values would need a new
                     * constant here.
                     */
                    public enum Type {
                        VIEW,
                        TEXT,
                        IMAGE,
                        MAP,
                        SURFACE,
                        PROGRESS,
                        SPINNING_WHEEL
                    }

                    /**
                     * One shape a view draws: its bounds and clip in the view, and its fill.
                     */
                    public static final class Element {
                        @NotNull
                        public final Kind kind;
                        /**
                         * Fill.isVisible and isOpaque read the alpha of this colour.
                         */
                        @NotNull
                        public final Fill fill;
                        /**
                         * Stored as given; the constructor sets no range for it.
                         */
                        public final int radius;
                        @NotNull
                        public final Rect bounds;
                        /**
                         * Null when the element has no clip of its own.
                         */
                        @Nullable
                        public final Rect clipRect;
                        /**
                         * May be null; Flags declares no members.
                         */
                        @Nullable
                        public final Flags flags;
                        /**
                         * Set once at construction and never changed afterward.
                         */
                        public final boolean occludes;

                        /**
                         * kind, fill and bounds throw when null; clipRect and flags may be null.
                         */
                        public Element(@NotNull Kind kind, @NotNull Fill fill, int radius, @NotNull Rect bounds, @Nullable Rect clipRect, @Nullable Flags flags, boolean occludes) {
                            Intrinsics.checkNotNullParameter(kind, "kind");
                            Intrinsics.checkNotNullParameter(fill, "fill");
                            Intrinsics.checkNotNullParameter(bounds, "bounds");
                            this.kind = kind;
                            this.fill = fill;
                            this.radius = radius;
                            this.bounds = bounds;
                            this.clipRect = clipRect;
                            this.flags = flags;
                            this.occludes = occludes;
                        }

                        @NotNull
                        public final Rect getBounds() {
                            return this.bounds;
                        }

                        @Nullable
                        public final Rect getClipRect() {
                            return this.clipRect;
                        }

                        @NotNull
                        public final Fill getFill() {
                            return this.fill;
                        }

                        /**
                         * GENERAL is the only kind.
                         */
                        public enum Kind {
                            GENERAL
                        }

                        public static final class Flags {
                        }
                    }
                }
            }
        }
    }
}
