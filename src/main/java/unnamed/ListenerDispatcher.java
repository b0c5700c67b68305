/*
 * Fans a change event out to registered listeners, each paired with the Executor it runs on. The
 * map is copied under the lock and dispatch happens outside it. Listeners added or removed during
 * a dispatch therefore do not affect the current round, and no execute call is made while the lock
 * is held.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ListenerDispatcher {
    public final LinkedHashMap listeners = new LinkedHashMap();
    public final Object lock = new Object();

    public final void dispatchChange(final ChangeEvent changeEvent) {
        changeEvent.getClass();
        Map snapshot;
        synchronized (this.lock) {
            if (this.listeners.isEmpty()) {
                snapshot = null;
            } else {
                snapshot = MapUtils.copyOf(this.listeners);
            }
        }
        if (snapshot != null) {
            // Opened, closed and update events map to handler kinds 2, 3 and 4. Any other event is
            // dropped without dispatch.
            if (changeEvent.equals(ChangeOpened.INSTANCE)) {
                dispatchToExecutors(snapshot, new ChangeHandler((byte) 2));
            } else if (changeEvent.equals(ChangeClosed.INSTANCE)) {
                dispatchToExecutors(snapshot, new ChangeHandler((byte) 3));
            } else if (changeEvent instanceof ChangeUpdate) {
                dispatchToExecutors(snapshot, new ChangeHandler((byte) 4));
            }
        }
    }

    public static void dispatchToExecutors(Map map, final ComposeState composeState) {
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // A null key ends the loop, so the entries after it receive nothing; an error is
            // logged instead.
            if (entry.getKey() == null) {
                ErrorLogger.logError();
                break;
            }
            ((Executor) entry.getValue()).execute(new DispatchTask(composeState, (byte) 13));
        }
    }
}
