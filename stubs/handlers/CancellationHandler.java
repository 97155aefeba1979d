// Stand-in for a merged cancellation handler; kind 7 unregisters a callback from its listener host.
package handlers;

import events.ListenerHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CancellationHandler implements Function1<Throwable, Unit> {
    public final int kind;
    public final ListenerHost host;
    public final Runnable callback;

    public CancellationHandler(int kind, ListenerHost host, Runnable callback) {
        this.kind = kind;
        this.host = host;
        this.callback = callback;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (kind == 7) host.listeners.unregister(callback);
        return Unit.INSTANCE;
    }
}
