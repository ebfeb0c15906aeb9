package app.storage;

import java.io.File;

public interface TextWriter {

    /**
     * Returns false when the write does not succeed.
     */
    boolean writeText(File file, String text, boolean append);

    final class TextWriterDefaults {

        // Bit 2 of mask means that append was left out and takes its default value.
        public static boolean writeText(TextWriter textWriter, File file, String text, boolean append, int mask, Object handler) {
            // A non-null handler always throws, so callers pass null.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: writeText");
            }
            // Only append has a default; file and text are always required.
            if ((mask & 0x4) != 0) {
                append = false;
            }
            return textWriter.writeText(file, text, append);
        }
    }
}
