// Stand-in for an HTTP client call: only its type is used.
package calls;

public class HttpCall {
}
