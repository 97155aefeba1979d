// Stand-in for the fetch module's constants: its log tag.
package fetch;

public final class FetchConstants {
    public static final String tag = "ExpoFetchModule";

    private FetchConstants() {}
}
