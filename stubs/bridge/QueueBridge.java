// Stand-in for the media session's legacy queue bridge: sets the legacy stub's queue once every artwork future is done.
package bridge;

import com.facebook.react.devsupport.MediaSessionTask;

import futures.PendingResult;
import media.PlaylistItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class QueueBridge {
    public final Object stub;

    public QueueBridge(Object stub) { this.stub = stub; }

    public void setQueue(List<PlaylistItem> items, List<PendingResult> bitmapFutures) {
        ArrayList<PlaylistItem> pending = new ArrayList<>(items);
        ArrayList<PendingResult> futures = new ArrayList<>(bitmapFutures);
        AtomicInteger done = new AtomicInteger();
        for (PendingResult future : futures) {
            MediaSessionTask task = new MediaSessionTask(this, done, pending, futures, 5);
            if (future == null) task.run();
            else future.addListener(task, Runnable::run);
        }
    }
}
