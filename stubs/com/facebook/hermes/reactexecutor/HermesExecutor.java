// Stand-in for Hermes' HermesExecutor: an executor bound to the runtime it was given.
package com.facebook.hermes.reactexecutor;

import com.facebook.react.bridge.JavaScriptExecutor;

public class HermesExecutor extends JavaScriptExecutor {
    public final Object runtime;

    public HermesExecutor(Object runtime) {
        this.runtime = runtime;
    }

    @Override
    public String getName() {
        return "HermesExecutor";
    }
}
