// Stand-in for React Native's ReactHost interface.
package com.facebook.react;

public interface ReactHost {
    /** True when JS handled the back press. */
    boolean onBackPressed();
}
