// Stand-in for a JS bundle loader told when a bundle has loaded.
package loader;

import bundle.BundleResult;

public interface BundleLoader {
    void onBundleLoaded(BundleResult result);
}
