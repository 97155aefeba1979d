// Stand-in for React Native's DefaultComponentsRegistry: registers the default components on a factory.
package com.facebook.react.defaults;

import com.facebook.react.fabric.ComponentFactory;

public class DefaultComponentsRegistry {
    public static void register(ComponentFactory componentFactory) {
        // Records itself; registers no native components.
        componentFactory.registries.add(new DefaultComponentsRegistry());
    }
}
