// Stand-in for a Sentry sampling source that TaggedHolder pairs with a rate.
package io.sentry;

public class SamplingSource {
}
