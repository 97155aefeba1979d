// Stand-in for Glide's DiskCacheWriteLocker.WriteLockPool: spare write locks.
package cache;

import java.util.ArrayDeque;
import java.util.Queue;

public class WriteLockPool {
    public final Queue<WriteLock> queue = new ArrayDeque<>();

    public WriteLockPool(int unused) {
    }
}
