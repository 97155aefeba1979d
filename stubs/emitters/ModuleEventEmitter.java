// Stand-in for Expo's KModuleEventEmitterWrapper: sends a module's events through the legacy emitter.
package emitters;

import com.facebook.react.bridge.ReactContext;
import events.LegacyEventEmitter;
import java.lang.ref.WeakReference;
import runtime.ModuleEntry;

/**
 * Stores its arguments only; Expo's wrapper also emits events.
 */
public class ModuleEventEmitter {
    public final ModuleEntry entry;
    public final LegacyEventEmitter legacyEmitter;
    public final WeakReference<ReactContext> reactContext;

    public ModuleEventEmitter(ModuleEntry entry, LegacyEventEmitter legacyEmitter, WeakReference<ReactContext> reactContext) {
        this.entry = entry;
        this.legacyEmitter = legacyEmitter;
        this.reactContext = reactContext;
    }
}
