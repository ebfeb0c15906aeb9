/*
 * Immutable value object pairing a file path with a duration and an Orientation, with data-class
 * style copy, equality, hashing and string form over those three fields.
 */
package video;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class VideoFrame {
    @NotNull
    public final String filePath;
    public final long duration;
    @NotNull
    public final Orientation orientation;

    @NotNull
    public final String getFilePath() {
        return this.filePath;
    }

    public final long getDuration() {
        return this.duration;
    }

    @NotNull
    public final Orientation getOrientation() {
        return this.orientation;
    }

    public VideoFrame(@NotNull String filePath, long duration, @NotNull Orientation orientation) {
        super();
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(orientation, "orientation");
        this.filePath = filePath;
        this.duration = duration;
        this.orientation = orientation;
    }

    /**
     * Default-argument helper for copy: mask bit 1 keeps the current file path, bit 2 the duration
     * and bit 4 the orientation. E.g. mask 5 keeps path and orientation and takes the passed
     * duration; the final argument is ignored.
     */
    public static VideoFrame copy$default(VideoFrame frame, String filePath, long duration, Orientation orientation, int mask, Object unused) {
        return frame.copy((mask & 1) != 0 ? frame.filePath : filePath,
                (mask & 2) != 0 ? frame.duration : duration,
                (mask & 4) != 0 ? frame.orientation : orientation);
    }

    @NotNull
    public final VideoFrame copy(@NotNull String filePath, long duration, @NotNull Orientation orientation) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(orientation, "orientation");
        return new VideoFrame(filePath, duration, orientation);
    }

    /**
     * Equal when path, duration and orientation all match; orientation compares by reference,
     * which suffices for enum constants.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoFrame)) {
            return false;
        }
        VideoFrame frame = (VideoFrame) other;
        if (!Intrinsics.areEqual(this.filePath, frame.filePath)) {
            return false;
        }
        if (this.duration != frame.duration) {
            return false;
        }
        return this.orientation == frame.orientation;
    }

    /**
     * Computes (pathHash*31 + Long.hashCode(duration))*31 + orientation.hashCode(). Enum hash
     * codes are identity-based, so the value can change between process runs but stays consistent
     * with equals.
     */
    @Override
    public int hashCode() {
        int result = this.filePath.hashCode() * 31;
        int combined = (Long.hashCode(this.duration) + result) * 31;
        return this.orientation.hashCode() + combined;
    }

    @Override
    public String toString() {
        return "VideoFrame(filePath=" + this.filePath + ", duration=" + this.duration + ", orientation=" + this.orientation + ")";
    }
}
