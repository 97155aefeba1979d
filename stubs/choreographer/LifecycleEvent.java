// Stand-in for React Native's choreographer callback types.
package choreographer;

public enum LifecycleEvent {
    TIMERS_EVENTS
}
