// Stand-in for the weak link from a scroll-container lookup to its host view.
package state;

import java.lang.ref.WeakReference;
import scroll.ScrollHost;

public class Owner extends WeakReference<ScrollHost> {
    public Owner(ScrollHost host) {
        super(host);
    }
}
