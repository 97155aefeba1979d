// Stand-in for React Native's DefaultNewArchitectureEntryPoint state: the release channel and whether it was applied.
package runtime;

import channel.ReleaseChannel;

public class RuntimeSettings {
    public static ReleaseChannel releaseChannel = ReleaseChannel.STABLE;
    public static boolean initialized;
}
