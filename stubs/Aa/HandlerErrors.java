// Stand-in for a minified Kotlin helper: the error for an element that the caller has no handler for (it takes that element from the iterator).
package Aa;

import java.util.Iterator;

public final class HandlerErrors {
    public static RuntimeException noHandlerFor(Iterator<?> iterator) {
        return new IllegalStateException("No handler for " + iterator.next());
    }
}
