// Stand-in for React Native's GuardedRunnable: runs its work and hands any exception to the React context.
package com.facebook.react.bridge;

public abstract class GuardedRunnable implements Runnable {
    private final ReactContext reactContext;

    public GuardedRunnable(ReactContext reactContext) {
        this.reactContext = reactContext;
    }

    @Override
    public final void run() {
        try {
            runGuarded();
        } catch (RuntimeException e) {
            reactContext.handleException(e);
        }
    }

    public abstract void runGuarded();
}
