// Stand-in for a settings entry: only its type is used.
package settings;

public class SettingEntry {
}
