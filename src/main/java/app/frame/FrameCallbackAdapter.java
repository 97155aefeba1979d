/*
 * Choreographer runs a posted callback once, on the next frame; neither the frame time nor kind
 * reaches the runnable.
 */
package app.frame;

import android.view.Choreographer;

// Adapts a Runnable to a Choreographer frame callback: each frame runs it.
public class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final int kind;
    public final Runnable runnable;

    public FrameCallbackAdapter(int kind, Runnable runnable) {
        this.kind = kind;
        this.runnable = runnable;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        runnable.run();
    }
}
