// Stand-in for React Native's JavaScriptExecutor: a named JS engine handle.
package com.facebook.react.bridge;

public abstract class JavaScriptExecutor {
    public abstract String getName();
}
