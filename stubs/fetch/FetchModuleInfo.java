// Stand-in for the fetch module's metadata: its name, used as the log tag and rejection code.
package fetch;

public final class FetchModuleInfo {
    public static final String NAME = "ExpoFetchModule";
}
