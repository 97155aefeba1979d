// Stand-in for React Native's new architecture default feature flags (the stable set).
package featureflags;

public class FeatureFlagSetDefault extends FeatureFlagSet {
    public FeatureFlagSetDefault(int kind) {
        super(kind);
    }
}
