package app.logging;

import android.util.Log;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Writes messages to Android's log. A message is built only when it is logged.
 */
public final class Logger {
    @NotNull
    public static final Logger INSTANCE = new Logger();

    /**
     * aspect is the bit of the part of the library that logs; it is not used to filter.
     */
    public final void log(long aspect, @NotNull String tag, @NotNull Function0<?> message, @Nullable Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        Log.d(tag, String.valueOf(message.invoke()), throwable);
    }

    // Bit 8 of mask means that throwable was left out and is null.
    public static /* synthetic */ void log$default(Logger logger, long aspect, String tag, Function0 message, Throwable throwable, int mask, Object handler) {
        if ((mask & 0x8) != 0) {
            throwable = null;
        }
        logger.log(aspect, tag, message, throwable);
    }
}
