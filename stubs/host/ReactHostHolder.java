// Stand-in for the process-wide cache of the React host.
package host;

import com.facebook.react.ReactHost;

public class ReactHostHolder {
    public static ReactHost reactHost;
}
