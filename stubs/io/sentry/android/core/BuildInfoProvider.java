// Stand-in for Sentry's BuildInfoProvider.
package io.sentry.android.core;

public class BuildInfoProvider {
}
