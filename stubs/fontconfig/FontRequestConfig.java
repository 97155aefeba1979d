// Stand-in for EmojiCompat's FontRequestEmojiCompatConfig: its metadata loader.
package fontconfig;

import androidx.emoji2.text.MetadataRepoLoader;

public class FontRequestConfig {
    public final MetadataRepoLoader metadataLoader;

    public FontRequestConfig(MetadataRepoLoader metadataLoader) {
        this.metadataLoader = metadataLoader;
    }
}
