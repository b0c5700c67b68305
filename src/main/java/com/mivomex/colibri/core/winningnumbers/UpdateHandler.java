/*
 * Schedules a repeating update task on a Timer every 60 seconds when a() is called, and cancels it
 * when h() is called. When a() comes within a minute of lastCheckTime, the first run is held back
 * until that minute is up. The other callbacks do nothing.
 */
package com.mivomex.colibri.core.winningnumbers;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.e_2;

import java.util.Timer;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import sync.SyncLock;

import winningupdate.UpdateTask;

public class UpdateHandler implements e_2 {
    public final SyncLock lock = new SyncLock(2);
	public final Timer timer = new Timer();
    public final Executor executor;
    public UpdateTask updateTask = null;
    public long lastCheckTime = 0;
    public long pendingTime = 0;

    public UpdateHandler(ExecutorService executor) {
        this.executor = executor;
    }

    private native boolean isUpToDateNative();

    /**
     * Static entry point to the native up-to-date check, for callers that hold a handler.
     */
    public static boolean checkUpToDate(UpdateHandler handler) {
        return handler.isUpToDateNative();
    }

    @Override
    public final void a(LifecycleOwner owner) {

        if (updateTask == null) {
            updateTask = new UpdateTask(this);
        }

        // If called again within a minute, the first update runs once that minute has passed.
        long pendingTime = System.currentTimeMillis() - lastCheckTime;
        if (pendingTime > 60000){
            pendingTime = 0;
            lastCheckTime = System.currentTimeMillis();
        } else {
            pendingTime = 60000 - pendingTime;
        }

        timer.schedule(updateTask, pendingTime, 60000);

    }

    @Override
    public final void m(LifecycleOwner owner) {

    }

    @Override
    public final void b(LifecycleOwner owner) {

    }

    @Override
    public final void c(LifecycleOwner owner) {

    }

    @Override
    public final void h(LifecycleOwner owner) {
		if (updateTask != null) {
			updateTask.cancel();
			// Cleared because a cancelled TimerTask cannot be scheduled again; the next a() builds
			// a fresh one.
			updateTask = null;
		}
    }

    @Override
    public final void j(LifecycleOwner owner) {

    }

}
