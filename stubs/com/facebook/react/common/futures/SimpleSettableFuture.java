// Stand-in for React Native's SimpleSettableFuture: a value or error set once, waited for by get().
package com.facebook.react.common.futures;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

public class SimpleSettableFuture<T> {
    private final CountDownLatch done = new CountDownLatch(1);
    private T result;
    private Exception exception;

    public void set(T value) {
        checkNotSet();
        result = value;
        done.countDown();
    }

    public void setException(Exception e) {
        checkNotSet();
        exception = e;
        done.countDown();
    }

    /**
     * Only an untimed get; React Native's future also offers a timed get and getOrThrow.
     */
    public T get() throws InterruptedException, ExecutionException {
        done.await();
        if (exception != null) {
            throw new ExecutionException(exception);
        }
        return result;
    }

    private void checkNotSet() {
        if (done.getCount() == 0) {
            throw new RuntimeException("Result has already been set!");
        }
    }
}
