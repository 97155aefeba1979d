/*
 * As a copy-on-write set, it ignores duplicate managers and can be iterated while other threads
 * add or remove entries.
 */
package app.headless;

import com.facebook.react.modules.core.JavaTimerManager;
import java.util.concurrent.CopyOnWriteArraySet;

// The timer managers that are restarted once no headless task is active any more.
public class TimerManagerRegistry {
    public final CopyOnWriteArraySet<JavaTimerManager> timerManagers = new CopyOnWriteArraySet<>();
}
