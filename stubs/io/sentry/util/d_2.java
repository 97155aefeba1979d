// Stand-in for Sentry's LazyEvaluator.Evaluator: computes a value on demand.
package io.sentry.util;

public interface d_2 {
    Object d();
}
