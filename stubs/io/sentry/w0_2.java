// Stand-in for Sentry's ScopeCallback: runs against a scope.
package io.sentry;

public interface w0_2 {
    void j(a0_2 scope);
}
