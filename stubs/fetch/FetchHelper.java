// Stand-in for the fetch module helper: turns response headers into a Bundle, as FetchModule does.
package fetch;

import android.os.Bundle;

import java.util.Map;

public class FetchHelper {
    public static Bundle toHeadersBundle(FetchHelper helper, Map<String, String> headers) {
        return FetchModule.headersToBundle(null, headers);
    }
}
