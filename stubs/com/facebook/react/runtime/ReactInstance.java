// Stand-in for React Native's ReactInstance: holds its TurboModule manager.
package com.facebook.react.runtime;

import com.facebook.react.internal.turbomodule.core.TurboModuleManager;

public class ReactInstance {
    public TurboModuleManager turboModuleManager;
}
