// Stand-in for Sentry's LazyEvaluator under its short name: computes its value once on first use.
package io.sentry.util;

public class e_2 extends LazyEvaluator<Object> {
    public e_2(Evaluator<Object> evaluator) {
        super(evaluator);
    }

    public Object a() {
        return getValue();
    }
}
