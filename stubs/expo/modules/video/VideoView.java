// Stand-in for expo-video's VideoView: counts deferred layout runs; matches entries by weak reference.
package expo.modules.video;

import java.lang.ref.WeakReference;

public class VideoView {
    public int layoutCount;

    public static void performLayout(VideoView view) {
        view.layoutCount++;
    }

    public static boolean refersTo(fa.c_2 entry, WeakReference<?> ref) {
        return ref.get() == entry;
    }
}
