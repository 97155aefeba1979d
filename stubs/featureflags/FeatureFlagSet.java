// Stand-in for React Native's feature flag override sets (0 canary, 1 experimental).
package featureflags;

public class FeatureFlagSet {
    public final int kind;

    public FeatureFlagSet(int kind) {
        this.kind = kind;
    }
}
