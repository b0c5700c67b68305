/*
 * Joins a FutureBase, which supplies result, status, listeners and cancellation, with a
 * ScheduledFuture, which supplies the delay and ordering. get, isDone, isCancelled and addListener
 * go to the FutureBase, while getDelay and compareTo go to the scheduled task, so the two stay
 * separate objects.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WrappedScheduledFuture extends ForwardingFuture implements ScheduledFuture, DelegatedFuture, Future {
    public final FutureBase future;
    public final ScheduledFuture scheduledFuture;

    public WrappedScheduledFuture(FutureBase abstractFuture, ScheduledFuture scheduledFuture) {
        this.future = abstractFuture;
        this.scheduledFuture = scheduledFuture;
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.future.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean z) {
        // The scheduled task is cancelled only after the FutureBase cancel succeeds; when that
        // returns false, for example because the future already finished, the scheduled task is
        // left alone.
        boolean cancel = cancelDelegate(z);
        if (cancel) {
            this.scheduledFuture.cancel(z);
        }
        return cancel;
    }

    @Override
    public final int compareTo(Object other) {
        // Ordering follows the scheduled task's delay; an argument that is not Delayed throws
        // ClassCastException here.
        Delayed delayed = (Delayed) other;
        return this.scheduledFuture.compareTo(delayed);
    }

    public final boolean cancelDelegate(boolean z) {
        return this.future.cancel(z);
    }

    @Override
    public final Object delegate() {
        return this.future;
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.future.get();
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return this.scheduledFuture.getDelay(timeUnit);
    }

    @Override
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.future.isDone();
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.future.get(timeout, timeUnit);
    }
}
