// Stand-in for a Sentry event passed to callbacks.
package io.sentry;

public class Event {
}
