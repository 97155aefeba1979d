// Stand-in for a queued file observer event: its kind (with the FileObserver mask bit) and whether it is a directory.
package watch;

public class RawWatchEvent {
    public final Kind kind;
    public final boolean isDirectory;

    public RawWatchEvent(Kind kind, boolean isDirectory) {
        this.kind = kind;
        this.isDirectory = isDirectory;
    }

    public static class Kind {
        public final int mask;

        public Kind(int mask) {
            this.mask = mask;
        }
    }
}
