/*
 * Holds one Throwable in a final field read by getThrowable. It is not itself a Throwable, so it
 * is handed around rather than thrown.
 */
package app.support;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * A failure to hand to ErrorReporter.report.
 */
public class ReportableThrowable {
    @NotNull
    public final Throwable throwable;

    public ReportableThrowable(@NotNull Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.throwable = throwable;
    }

    @NotNull
    public final Throwable getThrowable() {
        return this.throwable;
    }
}
