package app.cache;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Entries kept on disk, each at the absolute file path that is its key, so they outlive the process.
 */
public final class PermanentCache {

    /**
     * Throws when the entry is missing or cannot be read.
     */
    @NotNull
    public byte[] read(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return FilesKt.readBytes(new File(key));
    }

    /**
     * Replaces the entry, making its parent folders first.
     */
    public void write(@NotNull String key, @NotNull byte[] bytes) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        File file = new File(key);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        FilesKt.writeBytes(file, bytes);
    }
}
