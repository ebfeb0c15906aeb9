/*
 * Schedules work on a ScheduledExecutorService so that a failing action is reported rather than
 * lost. Each method wraps the caller's function in a local class whose invoke catches the failure,
 * wraps it in an Exception naming the current thread and hands it to ErrorReporter. The wrapper
 * then runs as the task body through runSafely or runRepeatedSafely, and the returned future is
 * the executor's own. Delays and periods are in milliseconds.
 */
package app.support;

import app.ui.observers.ErrorReporter;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SchedulerKt {
	public static final ScheduledFuture<?> scheduleSafely(ScheduledExecutorService $this$scheduleSafely, long delay, Function0<Unit> action) {
		Intrinsics.checkNotNullParameter($this$scheduleSafely, "<this>");
		Intrinsics.checkNotNullParameter(action, "action");
		class SafeAction extends Lambda implements Function0 {
			public SafeAction() {
				super(0);
			}
			
			@Override
			public final Object invoke() {
				try {
					action.invoke();
				} catch (Exception e) {
					// The thread name is read when the task runs, so it names the executor thread,
					// not the caller that scheduled it.
					Exception throwable = new Exception("Exception catch in '" + Thread.currentThread().getName() + "' thread", e);
					ErrorReporter.report(new ReportableException(throwable));
				}
				return Unit.INSTANCE;
			}
		}
		
		final Function0 safeAction = new SafeAction();
		ScheduledFuture<?> it = $this$scheduleSafely.schedule(() -> runSafely(safeAction), delay, TimeUnit.MILLISECONDS);
		Intrinsics.checkNotNullExpressionValue(it, "schedule(safeAction, del…s, TimeUnit.MILLISECONDS)");
		return it;
	}
	
	public static final void runSafely(Function0 action) {
		Intrinsics.checkNotNullParameter(action, "action");
		action.invoke();
	}
	
	public static final <T> ScheduledFuture<?> scheduleWithFixedDelaySafely(ScheduledExecutorService $this$scheduleWithFixedDelaySafely, long delay, long period, Function0<? extends T> block) {
		Intrinsics.checkNotNullParameter($this$scheduleWithFixedDelaySafely, "<this>");
		Intrinsics.checkNotNullParameter(block, "block");
		class SafeRepeatAction extends Lambda implements Function0 {
			public SafeRepeatAction() {
				super(0);
			}
			
			@Override
			public final Object invoke() {
				try {
					block.invoke();
				} catch (Throwable e) {
					Exception throwable = new Exception("Exception catch in '" + Thread.currentThread().getName() + "' thread", e);
					ErrorReporter.report(new ReportableThrowable(throwable));
				}
				return Unit.INSTANCE;
			}
		}
		
		final Function0 safeRepeatAction = new SafeRepeatAction();
		// The period is the gap after one run ends and before the next begins, not a fixed rate.
		ScheduledFuture<?> it = $this$scheduleWithFixedDelaySafely.scheduleWithFixedDelay(() -> {
			runRepeatedSafely(safeRepeatAction);
		}, delay, period, TimeUnit.MILLISECONDS);
		Intrinsics.checkNotNullExpressionValue(it, "scheduleWithFixedDelay(s…s, TimeUnit.MILLISECONDS)");
		return it;
	}
	
	public static final void runRepeatedSafely(Function0 action) {
		Intrinsics.checkNotNullParameter(action, "action");
		action.invoke();
	}
}
