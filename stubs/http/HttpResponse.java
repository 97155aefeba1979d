// Stand-in for an HTTP response: code, headers, optional body, and whether it was closed.
package http;

import java.util.Map;

public class HttpResponse {
    public final int code;
    public final Map<String, String> headers;
    public final HttpBody body;
    public boolean closed;

    public HttpResponse(int code, Map<String, String> headers, HttpBody body) {
        this.code = code;
        this.headers = headers;
        this.body = body;
    }

    public void close() {
        closed = true;
    }
}
