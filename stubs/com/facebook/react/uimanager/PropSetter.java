// Stand-in for React Native's prop setter: the prop name, its setter method and optional index.
package com.facebook.react.uimanager;

import android.content.Context;

import java.lang.reflect.Method;

public class PropSetter {
    /** Shared argument arrays for setters without and with an index. */
    public static final ThreadLocal<Object[]> ARGS = ThreadLocal.withInitial(() -> new Object[2]);
    public static final ThreadLocal<Object[]> INDEXED_ARGS = ThreadLocal.withInitial(() -> new Object[3]);

    public final String propName;
    public final Method setter;
    public final Integer index;

    public PropSetter(String name, Method setter, Integer index) {
        this.propName = name;
        this.setter = setter;
        this.index = index;
    }

    /** The value handed to the setter. */
    public Object getValueOrDefault(Context context, Object value) {
        // Passes null through; React Native's setter substitutes the prop's default.
        return value;
    }
}
