// Stand-in for the fetch module helper: turns response headers into a Bundle.
package fetch;

import android.os.Bundle;

import java.util.Map;

public class FetchHelper {
    public static Bundle toHeadersBundle(FetchHelper helper, Map<String, String> headers) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }
}
