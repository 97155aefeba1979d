// Stand-in for a builder that collects values into an array for the bridge.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

public class ReadableArrayBuilder {
    public final List<Object> values = new ArrayList<>();

    public void add(Object value) { values.add(value); }
}
