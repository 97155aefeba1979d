// Stand-in for the atomic-file logger: writes a warning to the Android log and keeps the messages.
package atomicfile;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FileLog {
    public static final List<String> messages = new ArrayList<>();

    private FileLog() {}

    public static void log(String tag, String message) {
        synchronized (messages) { messages.add(message); }
        Log.w(tag, message);
    }
}
