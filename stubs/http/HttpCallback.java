// Stand-in for an HTTP callback; implementers override the pair their call type uses.
package http;

import java.io.IOException;

public interface HttpCallback {
    default void handleError(connection.HttpCall call, IOException e) {}

    default void handleResponse(connection.HttpCall call, HttpResponse response) throws IOException {}

    default void onRequestFailure(calls.HttpCall call, IOException error) {}

    default void resolveHttpResponse(calls.HttpCall call, HttpResponse response) throws IOException {}
}
