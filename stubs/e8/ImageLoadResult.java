// Stand-in for an image load result: loading, or a loaded drawable.
package e8;

public abstract class ImageLoadResult {
}
