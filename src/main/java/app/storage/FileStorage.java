/*
 * Reads and writes file contents through a PermanentCache, keyed by each file's absolute path,
 * rather than touching the file directly. The byte reads and writes catch any exception and log it
 * under the "Storage" tag. They report failure as null or false, so callers never see the
 * exception. The text methods build on them with UTF-8, and writeText with append reads the
 * current contents first, then writes the joined text back as a whole.
 */
package app.storage;

import app.cache.PermanentCache;
import app.logging.Logger;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FileStorage implements TextWriter {
    
    /**
     * The backing store for every read and write; it is set once in the constructor.
     */
    public final PermanentCache cache;
    
    public FileStorage(@NotNull PermanentCache permanentCache) {
        Intrinsics.checkNotNullParameter(permanentCache, "permanentCache");
        this.cache = permanentCache;
    }
    
    /**
     * Returns whatever the cache holds for the absolute path, or null when the cache read throws.
     */
    @Nullable
    public byte[] readBytes(@NotNull File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        byte[] bytes;
        try {
            PermanentCache cache = this.cache;
            // Because the key is the absolute path, a relative name and the full path of the same
            // file reach the same cache entry.
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
            bytes = cache.read(absolutePath);

        } catch(Exception e) {
            Logger.log$default(Logger.INSTANCE, 32768L, "Storage", new ReadFailLog(file, e), null, 8, null);
            return null;
        }
        // Logged only after the read returns without an exception; a failed read logs ReadFailLog
        // instead.
        Logger.log$default(Logger.INSTANCE, 32768L, "Storage", new ReadStartLog(file), null, 8, null);

        return bytes;
    }

    /**
     * Log message for a read, built only when invoke is called; it names the file without its
     * directory.
     */
    public static final class ReadStartLog extends Lambda implements Function0 {

        public final File file;

        public ReadStartLog(final File file) {
            super(0);
            this.file = file;
        }

        @Override
        public final Object invoke() {

            return "readBytes(): file = " + this.file.getName();
        }
    }

    /**
     * Like ReadStartLog, but adds the exception's message, which prints as "null" when the
     * exception has none.
     */
    public static final class ReadFailLog extends Lambda implements Function0 {

        public final File file;
        public final Exception exception;

        public ReadFailLog(final File file, final Exception exception) {
            super(0);
            this.file = file;
            this.exception = exception;
        }

        @Override
        public final Object invoke() {

            return "readBytes(): file = " + this.file.getName() + " - failed with Exception: " + this.exception.getMessage();
        }
    }
    
    @Nullable
    public String readText(@NotNull File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        // A null here means the read failed, so no decoding is attempted.
        byte[] bytes = this.readBytes(file);
        if(bytes == null) {
            return null;
        }
        else {
            return new String(bytes, Charsets.UTF_8);
        }
    }

    /**
     * Returns true once the cache write returns. Any exception is logged together with the byte
     * count and turned into false.
     */
    public boolean writeBytes(@NotNull File file, @NotNull byte[] bytes) {
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        try {
            PermanentCache cache = this.cache;
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
            cache.write(absolutePath, bytes);

        } catch(Exception e) {
            Logger.log$default(Logger.INSTANCE, 32768L, "Storage", new WriteFailLog(file, bytes, e), null, 8, null);
            return false;
        }
        Logger.log$default(Logger.INSTANCE, 32768L, "Storage", new WriteDoneLog(file, bytes), null, 8, null);

        return true;
    }

    public static final class WriteFailLog extends Lambda implements Function0 {

        public final File file;
        public final byte[] bytes;
        public final Exception exception;

        public WriteFailLog(final File file, final byte[] bytes, final Exception exception) {
            super(0);
            this.file = file;
            this.bytes = bytes;
            this.exception = exception;
        }

        @Override
        public final Object invoke() {

            // Only the array length is logged, never the bytes themselves.
            return "writeBytes(): file = " + this.file.getName() + ", bytes = " + this
                .bytes.length + " - failed with Exception: " + this.exception.getMessage();
        }
    }

    public static final class WriteDoneLog extends Lambda implements Function0 {

        public final File file;
        public final byte[] bytes;

        public WriteDoneLog(final File file, final byte[] bytes) {
            super(0);
            this.file = file;
            this.bytes = bytes;
        }

        @Override
        public final Object invoke() {

            return "writeBytes(): file = " + this.file.getName() + ", bytes = " + this.bytes.length;
        }
    }

    @Override
    public boolean writeText(@NotNull File file, @NotNull String text, boolean append) {
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(text, "text");
        byte[] bytes;
        // Appending is a read, a concatenation and a full rewrite, not an in-place append. For
        // stored "ab" and text "cd", the bytes written are those of "abcd".
        if(append) {
            String alreadyThere = this.readText(file);
            // If the current contents can't be read, nothing is written and false is returned, so
            // an append never replaces the file with only the new text.
            if(alreadyThere == null) {
                return false;
            }
            else {
                bytes = (alreadyThere + text).getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            }
        }
        else {
            bytes = text.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        }

        // The result of writeText is just the success flag of this write.
        return this.writeBytes(file, bytes);
    }
}
