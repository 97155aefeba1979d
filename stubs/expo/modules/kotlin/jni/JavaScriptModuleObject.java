// Stand-in for Expo's JavaScriptModuleObject (JSI side): a named module object that records the decorators applied to it.
package expo.modules.kotlin.jni;

import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject;

public class JavaScriptModuleObject {
    public final Object deallocator;
    public final String name;
    public JSDecoratorsBridgingObject decorators;

    public JavaScriptModuleObject(Object deallocator, String name) {
        this.deallocator = deallocator;
        this.name = name;
    }

    /**
     * Only stores them; Expo's hands them to native code.
     */
    public void decorate(JSDecoratorsBridgingObject decorators) {
        this.decorators = decorators;
    }
}
