/*
 * Keeps unkeyed closeables in a LinkedHashSet and keyed ones in a LinkedHashMap, both in insertion
 * order, next to a lock object and a volatile closed flag. closeQuietly ignores null and logs,
 * instead of rethrowing, any Exception raised while closing.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ResourceTracker {
    public volatile boolean isClosed;
    public final LinkedHashSet closeableSet;
    public final LinkedHashMap keyedCloseables;
    public final SyncLock lock;

    public ResourceTracker() {
        this.lock = new SyncLock((byte) 23);
        this.keyedCloseables = new LinkedHashMap();
        this.closeableSet = new LinkedHashSet();
    }

    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                CloseUtil.close(closeable);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
    }

}
