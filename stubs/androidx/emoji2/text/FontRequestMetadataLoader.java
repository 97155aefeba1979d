// Stand-in for EmojiCompat's FontRequestMetadataLoader: holds the fetched font, loads on its executor.
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontsContractCompat;

import app.dispatch3.SwitchRunnable;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import loading.LoadCallback;

public class FontRequestMetadataLoader implements MetadataRepoLoader {
    public final Context context;
    public final Object lock = new Object();
    public Executor executor;
    public LoadCallback callback;
    /** What the font provider answered; null when it gave no font. */
    public final FontsContractCompat.FontInfo fontInfo;
    private ThreadPoolExecutor ownExecutor;

    public FontRequestMetadataLoader(Context context, FontsContractCompat.FontInfo fontInfo) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.fontInfo = fontInfo;
    }

    @Override
    public void load(LoadCallback callback) {
        synchronized (lock) {
            this.callback = callback;
            if (executor == null) {
                ownExecutor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, new LinkedBlockingDeque<>());
                ownExecutor.allowCoreThreadTimeOut(true);
                executor = ownExecutor;
            }
            executor.execute(new SwitchRunnable(5, this));
        }
    }

    /**
     * Returns the FontInfo fixed at construction; AndroidX's loader queries the font provider
     * through FontsContractCompat.fetchFonts and throws on a failed status or an empty result.
     */
    public FontsContractCompat.FontInfo retrieveFontInfo() {
        if (fontInfo == null) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fontInfo;
    }

    public void cleanUp() {
        synchronized (lock) {
            callback = null;
            if (ownExecutor != null) {
                ownExecutor.shutdown();
            }
            executor = null;
            ownExecutor = null;
        }
    }
}
