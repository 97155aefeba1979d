// Stand-in for React Native's ReactHost interface.
package com.facebook.react;

public interface ReactHost {
}
