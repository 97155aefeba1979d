// Stand-in for the lazy-value factory: a synchronized, serializable Kotlin Lazy over a Function0.
package support;

import java.io.Serializable;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LazyFactory {
    public static Serializable create(Object initializer) {
        return (Serializable) LazyKt.lazy((Function0<?>) initializer);
    }
}
