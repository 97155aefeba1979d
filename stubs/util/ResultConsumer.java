// Stand-in for a task that consumes a finished future.
package util;

import futures.PendingResult;

public interface ResultConsumer {
    void accept(PendingResult result) throws Exception;
}
