// Stand-in for React Native's prop setter: the prop name, its setter method and optional index.
package com.facebook.react.uimanager;

import android.content.Context;

import java.lang.reflect.Method;

public class l0_2 {
    /** Shared argument arrays for setters without and with an index. */
    public static final ThreadLocal<Object[]> e = ThreadLocal.withInitial(() -> new Object[2]);
    public static final ThreadLocal<Object[]> f = ThreadLocal.withInitial(() -> new Object[3]);

    public final String a;
    public final Method c;
    public final Integer d;

    public l0_2(String name, Method setter, Integer index) {
        this.a = name;
        this.c = setter;
        this.d = index;
    }

    /** The value handed to the setter. */
    public Object a(Context context, Object value) {
        return value;
    }
}
