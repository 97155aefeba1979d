// Stand-in for a listener callback that, when run, unregisters itself and resumes the waiting continuation.
package events;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public class ResumeCallback implements Runnable {
    public final CancellableContinuation<? super Unit> continuation;
    public final ListenerHost host;
    public final Object owner;

    public ResumeCallback(CancellableContinuation<? super Unit> continuation, ListenerHost host, Object owner) {
        this.continuation = continuation;
        this.host = host;
        this.owner = owner;
    }

    @Override
    public void run() {
        host.listeners.unregister(this);
        if (continuation.isActive()) continuation.resumeWith(Unit.INSTANCE);
    }
}
