// Stand-in for Sentry's ScreenshotUtils: draws the activity's decor view into a bitmap and encodes it as PNG.
package screenshots;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import io.sentry.ILogger;
import io.sentry.android.core.BuildInfoProvider;
import io.sentry.android.core.internal.util.AndroidThreadChecker;

import java.io.ByteArrayOutputStream;

public class ScreenshotHelper {
    /**
     * Draws on the calling thread and ignores its last three arguments, unlike Sentry, which posts
     * the draw to the main thread when called off it.
     */
    public static Bitmap capture(Activity activity, AndroidThreadChecker threadChecker, ILogger logger, BuildInfoProvider buildInfo) {
        if (activity.isFinishing() || activity.isDestroyed() || activity.getWindow() == null) {
            return null;
        }
        View view = activity.getWindow().peekDecorView();
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static byte[] toBytes(Bitmap bitmap, ILogger logger) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, out);
        bitmap.recycle();
        return out.size() == 0 ? null : out.toByteArray();
    }
}
