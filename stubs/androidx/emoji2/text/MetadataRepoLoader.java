// Stand-in for EmojiCompat's MetadataRepoLoader.
package androidx.emoji2.text;

import loading.LoadCallback;

public interface MetadataRepoLoader {
    void load(LoadCallback callback);
}
