// Stand-in for kotlinx's CancellableContinuationImpl: t() inits cancellability, v() sets the cancel handler, s() gets the result.
package Wb;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;

public class l_2<T> extends CancellableContinuationImpl<T> {
    public l_2(int resumeMode, Continuation<? super T> delegate) {
        super(delegate, resumeMode);
    }

    public void t() {
        initCancellability();
    }

    public void v(Function1<? super Throwable, Unit> handler) {
        invokeOnCancellation(handler);
    }

    public Object s() {
        return getResult();
    }
}
