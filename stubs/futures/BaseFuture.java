// Stand-in for Guava's AbstractFuture: completes once with a value, a failure or a cancellation.
package futures;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class BaseFuture implements InputFuture {
    private static final Object NULL = new Object();

    /** null while pending; then the result (NULL for null), a Failure or a Cancelled. */
    public volatile Object value;

    public static final class Failure {
        public final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    private synchronized boolean complete0(Object newValue) {
        if (value != null) {
            return false;
        }
        value = newValue;
        notifyAll();
        return true;
    }

    public boolean set(Object result) {
        return complete0(result == null ? NULL : result);
    }

    public boolean complete(Object result) {
        return set(result);
    }

    /**
     * A null exception is stored as given here; Guava's AbstractFuture rejects it with a
     * NullPointerException.
     */
    public boolean setException(Throwable exception) {
        return complete0(new Failure(exception));
    }

    /**
     * The flag is only recorded here; AbstractFuture also calls interruptTask when
     * mayInterruptIfRunning is true.
     */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete0(new Cancelled(mayInterruptIfRunning));
    }

    @Override
    public boolean isCancelled() {
        return value instanceof Cancelled;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (value == null) {
            wait();
        }
        return result();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        while (value == null) {
            long left = deadline - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return result();
    }

    private Object result() throws ExecutionException {
        Object current = value;
        if (current instanceof Cancelled) {
            throw new CancellationException("Task was cancelled.");
        }
        if (current instanceof Failure) {
            throw new ExecutionException(((Failure) current).exception);
        }
        return current == NULL ? null : current;
    }
}
