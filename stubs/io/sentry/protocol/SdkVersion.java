// Stand-in for Sentry's SdkVersion: the SDK's name and version.
package io.sentry.protocol;

public final class SdkVersion {
    public final String name;
    public final String version;

    /**
     * Null name or version is kept here, while Sentry's SdkVersion rejects both.
     */
    public SdkVersion(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
