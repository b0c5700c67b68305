/*
 * Defers one log write until run: it passes the stored target, the payload's message and the flag
 * to the handler's writer, cast to LogWriter, so the write happens on whichever thread executes
 * the task.
 */
package unnamed;

import android.util.Log;

public final class CrashlyticsLogTask implements Runnable {
    public final ConfigFetchHandler handler;
    public final LogPayload payload;
    public final boolean stableLoggingEnabled;
    public final LogTarget superLogTarget;

    public CrashlyticsLogTask(ConfigFetchHandler configFetchHandler, LogTarget logTarget, LogPayload logPayload, boolean z) {
        this.handler = configFetchHandler;
        this.superLogTarget = logTarget;
        this.payload = logPayload;
        this.stableLoggingEnabled = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Log.isLoggable("FirebaseCrashlytics", 3);
        ((LogWriter) this.handler.writer).write(this.superLogTarget, this.payload.message, this.stableLoggingEnabled);
    }
}
