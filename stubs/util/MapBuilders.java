// Stand-in for Kotlin's mapOf(vararg pairs): a map keeping the pairs' order.
package util;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Pair;

public class MapBuilders {
    public static Map mapOfPairs(Pair... pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (Pair pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }
}
