// Stand-in for Media3's PlayerView: a frame layout that shows the artwork it is given.
package androidx.media3.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {
    public PlayerView(Context context) {
        super(context);
    }

    public static void showArtwork(PlayerView view, Bitmap artwork) {
        view.setForeground(new BitmapDrawable(view.getResources(), artwork));
    }
}
