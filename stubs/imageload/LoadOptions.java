// Stand-in for image load options: only its type is used.
package imageload;

public class LoadOptions {
}
