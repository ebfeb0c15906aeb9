/*
 * Wraps an Exception, narrowing ReportableThrowable to exceptions rather than to any Throwable.
 */
package app.support;

import org.jetbrains.annotations.NotNull;

public final class ReportableException extends ReportableThrowable {
    public ReportableException(@NotNull Exception exception) {
        super(exception);
    }
}
