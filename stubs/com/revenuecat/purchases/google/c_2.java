// Stand-in for a posted callback runnable: kind 1 hands the value to the callback.
package com.revenuecat.purchases.google;

import kotlin.jvm.functions.Function1;

public class c_2 implements Runnable {
    public final int kind;
    public final Function1<Object, Object> callback;
    public final Object value;

    public c_2(int kind, Function1<Object, Object> callback, Object value) {
        this.kind = kind; this.callback = callback; this.value = value;
    }

    @Override public void run() { callback.invoke(value); }
}
