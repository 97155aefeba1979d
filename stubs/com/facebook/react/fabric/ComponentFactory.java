// Stand-in for React Native's ComponentFactory: records the component registries registered on it.
package com.facebook.react.fabric;

import java.util.ArrayList;
import java.util.List;

public class ComponentFactory {
    /**
     * Only a list; no native factory.
     */
    public final List<Object> registries = new ArrayList<>();
}
