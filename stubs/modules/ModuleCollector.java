// Stand-in for a serializers-module collector: polymorphic serializers by base class, by class and by serial name.
package modules;

import java.util.HashMap;

public class ModuleCollector {
    public final HashMap<Object, Object> polymorphicSerializers = new HashMap<>();
    public final HashMap<Object, Object> namedSerializers = new HashMap<>();
}
