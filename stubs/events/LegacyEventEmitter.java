// Stand-in for Expo's legacy EventEmitter module, found in the legacy module registry.
package events;

public class LegacyEventEmitter {
}
