// Stand-in for Sentry's LazyEvaluator: computes its value once on first use.
package io.sentry.util;

import java.util.function.Supplier;

public class e_2 {
    private final Supplier<?> evaluator;
    private Object value;

    public e_2(Supplier<?> evaluator) {
        this.evaluator = evaluator;
    }

    public synchronized Object a() {
        if (value == null) {
            value = evaluator.get();
        }
        return value;
    }
}
