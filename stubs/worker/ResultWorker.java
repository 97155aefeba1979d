// Stand-in for a worker that computes a result from a request and its state and stores it.
package worker;

import java.util.concurrent.atomic.AtomicReference;
import requests.WorkRequest;

public class ResultWorker {
    public final AtomicReference<Object> result = new AtomicReference<>();
    public final Object state;

    public ResultWorker(Object state) {
        this.state = state;
    }

    public Object compute(WorkRequest request, Object state, int flags) {
        return request.apply(state);
    }
}
