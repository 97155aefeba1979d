// Stand-in for React Native's Promise: records how it was settled.
package bridge;

public class JsPromise {
    public boolean settled;
    public Object value;
    public String code;
    public String message;
    public Throwable error;

    public void resolve(Object value) {
        this.settled = true;
        this.value = value;
    }

    public void reject(String code, String message, Throwable error) {
        this.settled = true;
        this.code = code;
        this.message = message;
        this.error = error;
    }
}
