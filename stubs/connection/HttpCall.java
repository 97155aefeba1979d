// Stand-in for OkHttp's Call: records whether it was cancelled.
package connection;

public class HttpCall {
    public volatile boolean canceled;
}
