// Stand-in for an HTTP data source: connect and read timeouts and its default request properties.
package anim;

import app.holder.TaggedHolder;

public class TimedSpec implements Spec {
    public final int connectTimeoutMillis;
    public final int readTimeoutMillis;
    public final TaggedHolder requestProperties;

    public TimedSpec(int connectTimeoutMillis, int readTimeoutMillis, TaggedHolder requestProperties) {
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.requestProperties = requestProperties;
    }
}
