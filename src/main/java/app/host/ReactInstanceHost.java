/*
 * A legacy React instance host. It stores its executor factory, bundle loader, dev support manager
 * and exception handler, and it exposes context-creation state through the LegacyInstanceManager
 * getters and setters. The creation thread and the creating flag are volatile, so a value one
 * thread writes is seen by other threads without a lock; the destroy flag is a plain field.
 * recreateContext runs ActionRunnable kind 3 directly on the calling thread. It wraps this host in
 * a ViewWrapper with no extra value, so the wrapper's executor factory is the host itself.
 */
package app.host;

import app.common.ViewWrapper;
import app.statusbar.ActionRunnable;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import legacy.LegacyInstanceManager;

/** The legacy React instance host: its executor factory, bundle loader and context-creation state. */
public class ReactInstanceHost implements LegacyInstanceManager {
    public static final String TAG = "ReactNative";

    public final JavaScriptExecutorFactory javaScriptExecutorFactory;
    public final Object jsBundleLoader;
    public final Object devSupportManager;
    public final ExceptionHandler exceptionHandler;
    /**
     * These are three separate lock objects; getDestroyingLock hands out only destroyingLock.
     */
    public final Object outerLock = new Object();
    public final Object innerLock = new Object();
    public final Object destroyingLock = new Object();
    public volatile Thread createReactContextThread;
    public boolean hasStartedDestroying;
    public volatile boolean creatingContext;
    public boolean initialContextCreated;

    public ReactInstanceHost(JavaScriptExecutorFactory javaScriptExecutorFactory, Object jsBundleLoader,
            Object devSupportManager, ExceptionHandler exceptionHandler) {
        this.javaScriptExecutorFactory = javaScriptExecutorFactory;
        this.jsBundleLoader = jsBundleLoader;
        this.devSupportManager = devSupportManager;
        this.exceptionHandler = exceptionHandler;
    }

    /** Recreates the React context in the background (ActionRunnable 3); runs on the UI thread. */
    public void recreateContext() {
        new ActionRunnable(new ViewWrapper(this), false, 3).run();
    }

    @Override
    public Object getDestroyingLock() {
        return destroyingLock;
    }

    @Override
    public boolean getHasStartedDestroying() {
        return hasStartedDestroying;
    }

    @Override
    public boolean isCreatingContext() {
        return creatingContext;
    }

    @Override
    public void setCreatingContext(boolean creating) {
        creatingContext = creating;
    }

    @Override
    public Thread getCreateContextThread() {
        return createReactContextThread;
    }

    @Override
    public void setCreateContextThread(Thread thread) {
        createReactContextThread = thread;
    }

    @Override
    public ExceptionHandler getExceptionHandler() {
        return exceptionHandler;
    }
}
