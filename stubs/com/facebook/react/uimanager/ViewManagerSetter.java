// Stand-in for React Native's view manager property updater: prop setters by prop name.
package com.facebook.react.uimanager;

import java.util.HashMap;
import java.util.Map;

public class ViewManagerSetter {
    public final Map<String, PropSetter> propSetters = new HashMap<>();
}
