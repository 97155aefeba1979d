/*
 * Each constructor fills one pair of fields and leaves the other pair null, so a reader tells the
 * two uses apart by which pair is set. All four fields are final, and the typeface pair accepts
 * any metadata object.
 */
package app.shared;

import android.graphics.Typeface;
import app.tasks.PlaceholderTask;
import java.util.concurrent.ScheduledThreadPoolExecutor;

// Holds two values: an emoji font's typeface and metadata, or an executor and the placeholder task it purges with.
public class SharedHolder {
    public final Typeface typeface;
    public final Object metadata;
    public final Object executor;
    public final Object task;

    public SharedHolder(Typeface typeface, Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
        this.executor = null;
        this.task = null;
    }

    public SharedHolder(ScheduledThreadPoolExecutor executor, PlaceholderTask task) {
        this.typeface = null;
        this.metadata = null;
        this.executor = executor;
        this.task = task;
    }
}
