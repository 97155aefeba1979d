// Stand-in for React Native's ModuleSpec: a view manager spec holding its provider.
package com.facebook.react.bridge;

import providers.ViewManagerProvider;

public class ModuleSpec {
    public final ViewManagerProvider provider;

    private ModuleSpec(ViewManagerProvider provider) { this.provider = provider; }

    public static ModuleSpec viewManagerSpec(ViewManagerProvider provider) { return new ModuleSpec(provider); }
}
