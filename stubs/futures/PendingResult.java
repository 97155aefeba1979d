// Stand-in for Guava's ListenableFuture as the media session passes it: completes once and then runs its listeners.
package futures;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class PendingResult extends BaseFuture {
    private final List<Runnable> listeners = new ArrayList<>();

    public void addListener(Runnable listener, Executor executor) {
        Runnable run = () -> executor.execute(listener);
        synchronized (listeners) {
            if (!isDone()) { listeners.add(run); return; }
        }
        run.run();
    }

    /**
     * An executor that throws stops the listeners left in the list here, while Guava logs the
     * exception and goes on to the next listener.
     */
    private boolean done(boolean changed) {
        if (changed) {
            List<Runnable> pending;
            synchronized (listeners) { pending = new ArrayList<>(listeners); listeners.clear(); }
            for (Runnable r : pending) r.run();
        }
        return changed;
    }

    @Override public boolean set(Object result) { return done(super.set(result)); }
    @Override public boolean setException(Throwable exception) { return done(super.setException(exception)); }
    @Override public boolean cancel(boolean mayInterrupt) { return done(super.cancel(mayInterrupt)); }
}
