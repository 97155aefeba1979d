// Stand-in for the fetch Expo module: turns response headers into a Bundle.
package fetch;

import android.os.Bundle;
import java.util.Map;

public class FetchModule {
    public static Bundle headersToBundle(FetchModule module, Map<String, String> headers) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }
}
