// Stand-in for React Native's AppearanceModule: colorSchemeOf() reads the module's colour scheme.
package com.facebook.react.modules.appearance;

public class AppearanceModule {
    /**
     * Fixed at "light" unless set; React Native reads it from the system configuration.
     */
    public String colorScheme = "light";

    public static String colorSchemeOf(AppearanceModule module) {
        return module.colorScheme;
    }
}
