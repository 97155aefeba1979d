// Stand-in for React Native's ReactNativeFeatureFlagsCxxInterop: records the flag set it is given.
package com.facebook.react.internal.featureflags;

import featureflags.FeatureFlagSet;

public class ReactNativeFeatureFlagsCxxInterop {
    public static FeatureFlagSet overrides;

    public static void override(FeatureFlagSet provider) {
        // Only stores the set; no native code receives it.
        overrides = provider;
    }
}
