// Stand-in for the clipboard module's access to its Android context.
package clipboard;

import android.content.Context;

public interface ContextProvider {
    Context context();
}
