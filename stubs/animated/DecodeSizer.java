// Stand-in for an animated-image header listener: asks the decoder for the requested size.
package animated;

import android.graphics.ImageDecoder;

import imageload.LoadOptions;

public class DecodeSizer implements ImageDecoder.OnHeaderDecodedListener {
    public final int width;
    public final int height;
    public final LoadOptions options;

    public DecodeSizer(int width, int height, LoadOptions options) {
        this.width = width;
        this.height = height;
        this.options = options;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        if (width > 0 && height > 0) decoder.setTargetSize(width, height);
    }
}
