// Stand-in for the player's log tag constant.
package common;

public class LogTags {
    public static final String TAG = app.util.LogTags.TAG;
}
