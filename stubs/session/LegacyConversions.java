// Stand-in for media3's LegacyConversions: converts a folder type to its Bluetooth folder type.
package session;

public class LegacyConversions {
    public static long convertFolderType(Integer folderType) {
        int type = folderType;
        if (type < 0 || type > 6) throw new IllegalArgumentException("Unrecognized FolderType: " + type);
        return type;
    }
}
