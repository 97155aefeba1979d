// Stand-in for Sentry's LazyEvaluator: computes its value once, on first read.
package io.sentry.util;

public class LazyEvaluator<T> {
    public interface Evaluator<T> {
        T evaluate();
    }

    private final Evaluator<T> evaluator;
    private T value;
    private boolean done;

    public LazyEvaluator(Evaluator<T> evaluator) {
        this.evaluator = evaluator;
    }

    public synchronized T getValue() {
        // A null result is cached here, while Sentry's LazyEvaluator evaluates again while its
        // value is null.
        if (!done) {
            value = evaluator.evaluate();
            done = true;
        }
        return value;
    }
}
