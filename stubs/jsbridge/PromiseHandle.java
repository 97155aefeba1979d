// Stand-in for a JS promise: records how it was settled.
package jsbridge;

public class PromiseHandle {
    public boolean settled;
    public Object value;
    public String code;
    public String message;
    public Throwable error;

    public void resolve(Object value) {
        settled = true;
        this.value = value;
    }

    public void reject(String code, String message, Throwable error) {
        settled = true;
        this.code = code;
        this.message = message;
        this.error = error;
    }
}
