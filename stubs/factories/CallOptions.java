// Stand-in for call options: only its type is used.
package factories;

public class CallOptions {
}
