// Stand-in for a view that knows its own scroll container.
package scroll;

import android.view.ViewGroup;

public interface ScrollHost {
    ViewGroup scrollView();
}
