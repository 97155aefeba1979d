// Stand-in for Expo's ModuleHolder: a registered module, its name and its JS object state.
package runtime;

import expo.modules.kotlin.AppContext;
import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject;
import modules.BaseModule;

public class ModuleEntry {
    public final BaseModule module;
    private final String name;
    public boolean jsObjectRequested;

    public ModuleEntry(BaseModule module, String name) {
        this.module = module;
        this.name = name;
    }

    public String name() {
        return name;
    }

    public static void attachDecorators(ModuleEntry entry, JSDecoratorsBridgingObject decorators, AppContext appContext, BaseModule.RuntimeContext runtime) {
        decorators.decorators.add(entry.name);
    }
}
