/*
 * Two video orientations, each with a fixed integer value: 0 for Portrait, 90 for Landscape.
 */
package video;

/**
 * 视频方向枚举
 */
public enum Orientation {

    Portrait(0),
    Landscape(90);

    public final int value;

    private Orientation(final int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
