/*
 * Stores a start id and builds a ConstraintsTracker at construction from the context and the
 * dispatcher's task manager.
 */
package unnamed;

import android.content.Context;

public final class ConstraintsCommandHandler {
    public static final int INITIAL_VALUE;
    private final int startId;
    private final ConstraintsTracker constraintsController;

    static {
        INITIAL_VALUE = 0;
        // The prefixed logger tag is computed at class load; its return value is not kept.
        LoggerTags.tagWithPrefix("ConstraintsCmdHandler");
    }

    public ConstraintsCommandHandler(Context context, int startId, CommandDispatcher dispatcher) {
        this.startId = startId;
        // dispatcher must be non-null, since its taskManager field is read at once.
        TaskManager taskManager = dispatcher.taskManager;
        this.constraintsController = new ConstraintsTracker(context, taskManager, null);
    }
}
