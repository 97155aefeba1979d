// Stand-in for androidx.core's FontsContractCompat: only its FontInfo result.
package androidx.core.provider;

import android.net.Uri;

public class FontsContractCompat {
    /**
     * Holds only a URI and result code; AndroidX's FontInfo also carries the TTC index, weight and
     * italic flag.
     */
    public static class FontInfo {
        public final Uri uri;
        public final int resultCode;

        public FontInfo(Uri uri, int resultCode) {
            this.uri = uri;
            this.resultCode = resultCode;
        }
    }
}
