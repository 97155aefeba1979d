// Stand-in for React Native's architecture flags: the bridgeless (React host) architecture is on.
package flags;

public class ArchitectureFlags {
    private static final boolean BRIDGELESS = true;

    public static boolean useReactHost() {
        return BRIDGELESS;
    }
}
