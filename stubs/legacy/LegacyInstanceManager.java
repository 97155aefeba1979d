// Stand-in for React Native's legacy ReactInstanceManager: the state its context-creation thread reads and clears.
package legacy;

public interface LegacyInstanceManager {
    interface ExceptionHandler {
        void handleException(Exception e);
    }

    Object getDestroyingLock();

    boolean getHasStartedDestroying();

    boolean isCreatingContext();

    void setCreatingContext(boolean creating);

    Thread getCreateContextThread();

    void setCreateContextThread(Thread thread);

    ExceptionHandler getExceptionHandler();
}
