// Stand-in for the still-loading image result.
package e8;

public class ImageLoading extends ImageLoadResult {
    public static final ImageLoading INSTANCE = new ImageLoading();
}
