// Stand-in for Expo's ExpoReactHostDelegate: the React host's configuration.
package expohost;

import android.content.Context;
import java.lang.ref.WeakReference;
import java.util.List;
import reactpackages.NativePackage;

public class ExpoHostConfig {
    public final WeakReference<Context> context;
    public final List<NativePackage> packages;
    public final String jsMainModulePath;
    public final String bundleAssetName;
    public final List<Object> hostHandlers;

    public ExpoHostConfig(WeakReference<Context> context, List<NativePackage> packages, String jsMainModulePath, String bundleAssetName, List<Object> hostHandlers) {
        this.context = context;
        this.packages = packages;
        this.jsMainModulePath = jsMainModulePath;
        this.bundleAssetName = bundleAssetName;
        this.hostHandlers = hostHandlers;
    }
}
