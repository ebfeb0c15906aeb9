package app.ui.observers;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.support.ReportableThrowable;

import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reports failures to Android's log, and runs blocks on the main thread; a block that throws is
 * reported, not rethrown.
 */
public final class ErrorReporter {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final void report(ReportableThrowable reportable) {
        Intrinsics.checkNotNullParameter(reportable, "reportable");
        Throwable throwable = reportable.getThrowable();
        Log.e("ErrorReporter", String.valueOf(throwable.getMessage()), throwable);
    }

    /**
     * Returns when the block has run on the main thread; on the main thread it runs at once.
     */
    public static final void runAndWait(Function0<Unit> block) throws InterruptedException {
        Intrinsics.checkNotNullParameter(block, "block");
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runReported(block);
            return;
        }
        CountDownLatch done = new CountDownLatch(1);
        mainHandler.post(() -> {
            try {
                runReported(block);
            } finally {
                done.countDown();
            }
        });
        done.await();
    }

    public static final void post(Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        mainHandler.post(() -> runReported(block));
    }

    public static final void runReported(Function0<Unit> block) {
        try {
            block.invoke();
        } catch (Exception e) {
            report(new ReportableThrowable(e));
        }
    }
}
