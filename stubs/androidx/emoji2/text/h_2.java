// Stand-in for EmojiCompat's MetadataRepoLoader.
package androidx.emoji2.text;

import loading.LoadCallback;

public interface h_2 {
    void a(LoadCallback callback);
}
