// Stand-in for a Sentry object created lazily by its holder.
package io.sentry;

public class H1_2 {
}
