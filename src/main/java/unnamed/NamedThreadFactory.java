/*
 * Thread factory that gives every new thread the same fixed name.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;

    public NamedThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable target) {
        Thread thread = new Thread(target, this.threadName);
        // 10 is Thread.MAX_PRIORITY, so every thread this factory makes runs at the highest
        // priority.
        thread.setPriority(10);
        return thread;
    }
}
