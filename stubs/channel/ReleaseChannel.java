// Stand-in for React Native's ReleaseLevel: the release channels whose ordinal picks the feature flag set.
package channel;

public enum ReleaseChannel {
    STABLE,
    CANARY,
    EXPERIMENTAL
}
