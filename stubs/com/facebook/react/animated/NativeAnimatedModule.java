// Stand-in for React Native's NativeAnimatedModule: adds each tracked id to the array builder.
package com.facebook.react.animated;

import com.facebook.react.bridge.ReadableArrayBuilder;

import java.util.HashSet;

public class NativeAnimatedModule {
    public static ReadableArrayBuilder addIds(HashSet<?> ids, ReadableArrayBuilder builder) {
        for (Object id : ids) builder.add(id);
        return builder;
    }
}
