/*
 * Routes log events and bundles through a shared LogState and buffers events until a log source is
 * ready. record forwards each event to the current sink under the state lock, and also queues it
 * while that sink is still a LogBuffer. onReady registers a RecordFilter with the source, trying
 * an empty name first and then "crash". On success it replays the queued events into a new
 * LogWriter and switches the state's sink and bundle target to that writer and a new LogSink.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

public final class CrashlyticsLogListener implements EventSink, BundleReceiver, EventReceiver {
    public final LogState logState;

    @Override
    public final void record(EventData logEntryData) {
        LogState state = this.logState;
        // record and the replay-and-swap in onReady both lock state, so an event cannot be
        // recorded halfway through the switch.
        synchronized (state) {
            Object sink = state.eventSink;
            if (sink instanceof LogBuffer) {
                ((ArrayList) state.pendingEvents).add(logEntryData);
            }
            ((EventSink) sink).record(logEntryData);
        }
    }

    @Override
    public final void onBundle(Bundle analyticsBundle) {
        // Forwards to the current bundleTarget, which onReady replaces with the new LogSink.
        BundleReceiver crashlyticsNativeComponent = (BundleReceiver) this.logState.bundleTarget;
        crashlyticsNativeComponent.onBundle(analyticsBundle);
    }

    public CrashlyticsLogListener(LogState logState) {
        this.logState = logState;
    }

    @Override
    public final void onReady(ComponentSupplier logSource) {
        LogState state = this.logState;
        Log.isLoggable("FirebaseCrashlytics", 3);
        LogSource source = (LogSource) logSource.get();
        RequestHolder requestHolder = new RequestHolder(source, (byte) 12);
        RecordFilter recordFilter = new RecordFilter((byte) 28, false);
        RegisteringLogSource registeringSource = (RegisteringLogSource) source;
        ComponentHandle handle = registeringSource.register("", recordFilter);
        // If registering under the empty name returns null, the "crash" name is tried. If both
        // fail, state is left as it was and events keep queuing.
        if (handle == null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            handle = registeringSource.register("crash", recordFilter);
        }
        if (handle != null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            LogWriter logWriter = new LogWriter((byte) 7, false);
            LogSink logSink = new LogSink();
            logSink.lock = new Object();
            logSink.receiver = requestHolder;
            synchronized (state) {
                ArrayList arrayList = (ArrayList) state.pendingEvents;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    logWriter.record((EventData) arrayList.get(i));
                }
                recordFilter.writer = logWriter;
                recordFilter.sink = logSink;
                state.eventSink = logWriter;
                state.bundleTarget = logSink;
            }
        }
    }
}
