// Stand-in for an HTTP response body: its text, read once.
package http;

public class HttpBody {
    private final String content;

    public HttpBody(String content) {
        this.content = content;
    }

    public String readText() {
        return content;
    }

    public String text() {
        return content;
    }
}
