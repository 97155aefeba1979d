// Stand-in for a React Native UI manager callback: counts its invocations.
package com.facebook.react.uimanager;

public class a0_2 {
    public int invokeCount;

    public void invoke() {
        invokeCount++;
    }
}
