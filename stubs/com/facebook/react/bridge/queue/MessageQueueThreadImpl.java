// Stand-in for React Native's MessageQueueThreadImpl: the bodies it runs on its queue to settle futures.
package com.facebook.react.bridge.queue;

import android.os.Looper;
import com.facebook.react.common.futures.SimpleSettableFuture;
import java.util.concurrent.Callable;

public class MessageQueueThreadImpl {
    public static final Companion Companion = new Companion();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void runCallable(SimpleSettableFuture future, Callable callable) {
        try {
            future.set(callable.call());
        } catch (Exception e) {
            future.setException(e);
        }
    }

    public static final class Companion {
        /** Body of a new queue thread: hands its looper to the future, then loops when the looper is new. */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void runLooperThread(SimpleSettableFuture future) {
            boolean fresh = Looper.myLooper() == null;
            if (fresh) {
                Looper.prepare();
            }
            future.set(Looper.myLooper());
            if (fresh) {
                Looper.loop();
            }
        }
    }
}
