// Stand-in for EmojiCompat's background loader callback: forwards the result, then shuts its executor down.
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

import loading.LoadCallback;

public class ShutdownAfterLoadCallback extends LoadCallback {
    public final LoadCallback callback;
    public final ThreadPoolExecutor executor;

    public ShutdownAfterLoadCallback(LoadCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(Object metadataRepo) {
        try {
            callback.onLoaded(metadataRepo);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        try {
            callback.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
