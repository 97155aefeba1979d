// Stand-in for a JS bundle load result.
package bundle;

public class BundleResult {
}
