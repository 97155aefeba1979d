// Stand-in for expo-video's no-op player listener.
package videolisteners;

public class NoopListener {
}
