// Stand-in for a Sentry supplier of an optional value.
package io.sentry;

public interface OptionalSupplier {
    Object get();
}
