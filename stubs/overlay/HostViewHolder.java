// Stand-in for a holder of a weakly referenced overlay host view.
package overlay;

import java.lang.ref.WeakReference;

public class HostViewHolder {
    public WeakReference<HostView> viewRef;

    public HostViewHolder(HostView view) {
        viewRef = new WeakReference<>(view);
    }
}
