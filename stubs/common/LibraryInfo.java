// Stand-in for Media3's library info: its log tag.
package common;

public class LibraryInfo {
    public static final String TAG = "Media3";
}
