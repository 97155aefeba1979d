// Stand-in for one side of a rename: the path and whether it is a directory.
package watch;

public class RenameEntry {
    public final String path;
    public final boolean isDirectory;

    public RenameEntry(String path, boolean isDirectory) {
        this.path = path;
        this.isDirectory = isDirectory;
    }
}
