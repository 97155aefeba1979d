// Stand-in for Expo's JSDecoratorsBridgingObject: collects the decorators of a module's JS object.
package expo.modules.kotlin.jni.decorators;

import java.util.ArrayList;
import java.util.List;

public class JSDecoratorsBridgingObject {
    public final Object deallocator;
    public final List<Object> decorators = new ArrayList<>();

    public JSDecoratorsBridgingObject(Object deallocator) {
        this.deallocator = deallocator;
    }
}
