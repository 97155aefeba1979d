// Stand-in for React Native's WritableArray: a list of the values pushed.
package com.facebook.react.bridge;

import java.util.ArrayList;

public class WritableArray {
    private final ArrayList<Object> values = new ArrayList<>();

    /**
     * Only pushInt of React Native's push methods.
     */
    public void pushInt(int value) {
        values.add(value);
    }

    public ArrayList<Object> toArrayList() {
        return new ArrayList<>(values);
    }
}
