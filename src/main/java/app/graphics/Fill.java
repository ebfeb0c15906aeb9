/*
 * Reads the alpha byte of an ARGB int: above 0 counts as visible, exactly 255 as opaque;
 * 0x80FF0000 has alpha 128, so it is visible but not opaque.
 */
package app.graphics;

import android.graphics.Color;

/**
 * The colour an element paints.
 */
public final class Fill {
    public final int color;

    public Fill(int color) {
        this.color = color;
    }

    public final int getColor() {
        return this.color;
    }

    public final boolean isVisible() {
        return Color.alpha(this.color) > 0;
    }

    public final boolean isOpaque() {
        return Color.alpha(this.color) == 255;
    }
}
