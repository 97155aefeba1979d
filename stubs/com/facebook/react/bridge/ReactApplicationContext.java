// Stand-in for React Native's ReactApplicationContext: the ReactContext over the application.
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context base) {
        // React Native passes base.getApplicationContext() instead.
        super(base);
    }
}
