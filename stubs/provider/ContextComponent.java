// Stand-in for a platform component built from an application context and a spec.
package provider;

import android.content.Context;

public class ContextComponent implements PlatformComponent {
    public final Context context;
    public final Object spec;

    public ContextComponent(Context context, Object spec) {
        this.context = context;
        this.spec = spec;
    }
}
