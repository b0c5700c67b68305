/*
 * Thread factory that names threads with one of two prefixes followed by a counter shared by all
 * threads it makes.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PrefixThreadFactory implements ThreadFactory {
    public final boolean useWorkManagerPrefix;
    public final AtomicInteger threadCount = new AtomicInteger(0);

    public PrefixThreadFactory(boolean useWorkManagerPrefix) {
        this.useWorkManagerPrefix = useWorkManagerPrefix;
    }

    @Override
    public final Thread newThread(Runnable target) {
        // The counter starts at 0 and is incremented before use, so the first thread is WM.task-1
        // or androidx.work-1. The atomic increment keeps numbers distinct across calling threads.
        final String namePrefix = this.useWorkManagerPrefix ? "WM.task-" : "androidx.work-";
        return new Thread(target, namePrefix + this.threadCount.incrementAndGet());
    }
}
