/*
 * Keeps one process-wide record of whether a validated internet network is up and pushes each
 * change to registered listeners. Network callbacks turn capabilities into a boolean and post it
 * to the main thread, where repeated values are dropped, the LiveData is updated and listeners are
 * called newest first. Each listener can be tied to a LifecycleOwner; this object observes that
 * owner so every listener tied to it is removed when the owner is destroyed. A listener that
 * returns true from onOnlineChanged is removed after that call.
 */
package com.mivomex.colibri.service.connectivity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Pair;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

public class ConnectivityService extends ConnectivityManager.NetworkCallback implements DefaultLifecycleObserver {

    /**
     * Not read anywhere in this class.
     */
    private final String logTag = getClass().getSimpleName();

    /**
     * Stays null until the first event is dispatched, so notifyListeners can tell "no event yet"
     * apart from "offline".
     */
    private final MutableLiveData<Boolean> onlineState = new MutableLiveData<>();
    /**
     * Pairs each listener with its owner; the owner may be null, in which case only a true return
     * or removeOwner(null) removes the listener.
     */
    private final List<Pair<OnlineListener,LifecycleOwner>> listeners = new ArrayList<>();
    private final Handler mainHandler;
    private static ConnectivityService instance;

    public interface OnlineListener {

        /**
         * Called when the online state changes
         *
         * @param online true if online
         * @return whether this listener should be removed
         */
        boolean onOnlineChanged(boolean online);
    }

    /**
     * Last value dispatched; compared with each new value to skip repeats.
     */
    private boolean online;

    /**
     * Only the first call builds the instance and registers the network request; later calls
     * return that instance and ignore the argument.
     */
    public static ConnectivityService getInstance(final Application application) {
        if (instance == null) {
            instance = new ConnectivityService(application);
        }
        return instance;
    }

    public static ConnectivityService getInstance(final Activity activity) {
        return getInstance(activity.getApplication());
    }

    private ConnectivityService(final Application application) {
        mainHandler = new Handler(Looper.getMainLooper());
        final ConnectivityManager connectivityManager = (ConnectivityManager)
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? application.getSystemService(ConnectivityManager.class) :
                        application.getSystemService(Context.CONNECTIVITY_SERVICE));
        final NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Registers this object for callbacks about networks that have the INTERNET capability;
        // nothing here unregisters it, so it lasts as long as the singleton.
        connectivityManager.requestNetwork(builder.build(), this);
    }

    /**
     * Availability alone does not change the state; the decision waits for onCapabilitiesChanged,
     * which can check validation.
     */
    @Override
    public void onAvailable(final Network network) {
        super.onAvailable(network);
    }

    @Override
    public void onCapabilitiesChanged(final Network network, final NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        updateFromCapabilities(networkCapabilities);
    }

    @Override
    public void onLost(final Network network) {
        super.onLost(network);
        // Losing the network and finding none both map to offline through the null path below.
        updateFromCapabilities(null);
    }

    @Override
    public void onUnavailable() {
        super.onUnavailable();
        updateFromCapabilities(null);
    }

    private void updateFromCapabilities(final NetworkCapabilities networkCapabilities) {
        boolean online = false;
        if (networkCapabilities != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // from Android 6.0 on, also require a validated connection
                online = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                    && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            } else {
                online = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            }
        }
        // All listener and LiveData work is posted to the main looper, because
        // MutableLiveData.setValue must run on the main thread.
        if (mainHandler.getLooper().getThread().isAlive()) {
            final boolean isOnline = online;
            mainHandler.post(() -> dispatchOnline(isOnline));
        }
    }

    private void dispatchOnline(final boolean online) {
        notifyListeners(online);
    }

    private void notifyListeners(final boolean online) {
        // The first event always passes because onlineState is still null. Example: first event
        // false is stored and sent; a second false is skipped; a later true goes through.
        if (onlineState.getValue() != null && online == this.online) {
            // no change since last event
            return;
        }
        this.online = online;
        onlineState.setValue(online);
        // Walks from the end so removing index cur does not shift listeners that have not been
        // visited yet.
        int cur = listeners.size() - 1;
        for (; cur >= 0; cur--) {
            if (listeners.get(cur).first.onOnlineChanged(online)) {
                removeListener(cur);
            }
        }
    }

    /**
     * A listener added when the last known state is true is told so at once. A new listener is not
     * told about offline, and the return value of this first call is ignored, so the listener
     * stays until a later change.
     */
    private void addListener(final OnlineListener onlineListener, final LifecycleOwner owner) {
        listeners.add(Pair.create(onlineListener, owner));
        if (owner != null) {
            owner.getLifecycle().addObserver(this);
        }
        if (Boolean.TRUE.equals(onlineState.getValue())) {
            onlineListener.onOnlineChanged(true);
        }
    }

    private void removeListener(final int index) {
        final LifecycleOwner owner = listeners.get(index).second;
        if (owner != null) {
            owner.getLifecycle().removeObserver(this);
        }
        listeners.remove(index);
    }

    public void observe(final OnlineListener onlineListener, final Activity activity) {
        // The activity must also be a LifecycleOwner, or this cast throws ClassCastException.
        addListener(onlineListener, (LifecycleOwner) activity);
    }

    /**
     * Matches owners by identity and walks backwards for the same reason as notifyListeners.
     */
    public void removeOwner(final LifecycleOwner lifecycleOwner) {
        for (int cur = listeners.size() - 1; cur >= 0; cur--) {
            if (listeners.get(cur).second == lifecycleOwner) {
                removeListener(cur);
            }
        }
    }

    @Override
    public void onDestroy(final LifecycleOwner owner) {
        // Called by each owner's lifecycle, so listeners tied to a destroyed owner are never
        // called again.
        removeOwner(owner);
    }

    @Override
    public void onCreate(final LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onStart(final LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onResume(final LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onPause(final LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onStop(final LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

}
