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

public class n_2 implements MetadataRepoLoader {
    public final Context q;
    public final Object t = new Object();
    public Executor v;
    public LoadCallback x;
    /** What the font provider answered; null when it gave no font. */
    public final FontsContractCompat.FontInfo fontInfo;
    private ThreadPoolExecutor ownExecutor;

    public n_2(Context context, FontsContractCompat.FontInfo fontInfo) {
        this.q = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.fontInfo = fontInfo;
    }

    @Override
    public void load(LoadCallback callback) {
        synchronized (t) {
            x = callback;
            if (v == null) {
                ownExecutor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, new LinkedBlockingDeque<>());
                ownExecutor.allowCoreThreadTimeOut(true);
                v = ownExecutor;
            }
            v.execute(new SwitchRunnable(5, this));
        }
    }

    public FontsContractCompat.FontInfo c() {
        if (fontInfo == null) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fontInfo;
    }

    public void b() {
        synchronized (t) {
            x = null;
            if (ownExecutor != null) {
                ownExecutor.shutdown();
            }
            v = null;
            ownExecutor = null;
        }
    }
}
