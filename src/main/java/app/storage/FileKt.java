/*
 * Turns a path string into a File; the path is not resolved and is not checked to exist.
 */
package app.storage;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FileKt {

    @NotNull
    public static final File toFile(@NotNull String path) {
        Intrinsics.checkNotNullParameter(path, "<this>");
        return new File(path);
    }
}
