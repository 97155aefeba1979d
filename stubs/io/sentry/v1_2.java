// Stand-in for a Sentry supplier of an optional value.
package io.sentry;

public interface v1_2 {
    Object e();
}
