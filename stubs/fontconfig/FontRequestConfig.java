// Stand-in for EmojiCompat's FontRequestEmojiCompatConfig: its metadata loader.
package fontconfig;

import androidx.emoji2.text.h_2;

public class FontRequestConfig {
    public final h_2 metadataLoader;

    public FontRequestConfig(h_2 metadataLoader) {
        this.metadataLoader = metadataLoader;
    }
}
