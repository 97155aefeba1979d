// Stand-in for kotlinx's delay(): suspends the continuation for the given milliseconds.
package Wb;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

public final class Delay {
    @SuppressWarnings("unchecked")
    public static Object delay(long millis, Continuation<?> continuation) {
        return DelayKt.delay(millis, (Continuation<? super kotlin.Unit>) continuation);
    }
}
