// Stand-in for React Native's TurboModuleManager: holds modules by name.
package com.facebook.react.internal.turbomodule.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TurboModuleManager {
    public final List<String> eagerInitModuleNames = new ArrayList<>();
    public final Map<String, Object> modules = new HashMap<>();

    public List<String> getEagerInitModuleNames() {
        return eagerInitModuleNames;
    }

    /**
     * Returns only modules already put in the map; none is created.
     */
    public Object getModule(String name) {
        return modules.get(name);
    }
}
