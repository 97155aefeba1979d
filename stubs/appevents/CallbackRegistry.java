// Stand-in for the configuration-change callbacks run for each application listener.
package appevents;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;

public class CallbackRegistry {
    public static final List<Function0<?>> callbacks = new ArrayList<>();
}
