/*
 * Decides when ads may be shown, combining user consent with a stored ads-removed preference. init
 * either disables AdsManager or starts consent gathering on every connectivity update.
 * onConsentFinished then enables ads and notifies every registered ShowAdsListener. Listeners are
 * keyed by LifecycleOwner and removed when that owner is destroyed; one added after consent is
 * notified at once. One instance, bound to the Application, holds this state.
 */
package com.mivomex.colibri.service;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import ads.AdsManager;

import com.mivomex.colibri.service.connectivity.ConnectivityService;

import config.AppConfig;

import consent.ConsentManager;

import java.util.HashMap;
import java.util.Map;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import util.AppPreferences;

public class ServiceManager implements DefaultLifecycleObserver,
        ConsentManager.ConsentListener {

    public interface ShowAdsListener {
        void showAds();
    }

    private final String tag = ServiceManager.class.getSimpleName();
    /**
     * Created on the first getInstance call; later calls ignore their argument and return this
     * same object.
     */
    private static ServiceManager instance;

    private final Application application;

    /**
     * One listener per owner: adding again with the same owner replaces the old one. A null owner
     * is stored but never removed, since no lifecycle reports its destruction.
     */
    private final Map<LifecycleOwner, ShowAdsListener> listeners;

    private boolean adsRemoved;

    private boolean consentObtained;

    public static ServiceManager getInstance(final Activity activity) {

        return getInstance(activity.getApplication());
    }

    public static ServiceManager getInstance(final Application application) {

        if (instance == null) {
            instance = new ServiceManager(application);
        }
        return instance;
    }

    private ServiceManager(final Application application) {
        consentObtained = false;
        listeners = new HashMap<>();
        this.application = application;
        this.adsRemoved = AppPreferences.isAdsRemoved(application);
    }

    /**
     * Starts consent gathering for every connectivity report, whatever the online value; the
     * outcome arrives through onConsentFinished, and the return value is always false.
     */
    private boolean loadConsentForm(@NonNull final Activity activity,
                                    final boolean online) {

        ConsentManager.forActivity(activity).gatherConsent(activity, this);
        return false;
    }

    private void notifyListenersShowAds() {
        Log.d(tag, "Notify show ads: " + listeners.size() + " Listeners.");
        for (ShowAdsListener listener : listeners.values()) {
            listener.showAds();
        }
    }

    public boolean isUpdateAvailable() {
        // True only when the remotely configured build code is above the fixed threshold here.
        return AppConfig.getLong("build_version_code")
                > 210000702L;
    }

    public void init(@NonNull final Activity activity) {

        // Re-reads the preference so a removal saved since construction is honoured.
        adsRemoved = AppPreferences.isAdsRemoved(activity);
        Log.d(tag, "Init: Ads removed? " + adsRemoved);
        if (!adsRemoved) {
            // The observation is tied to the activity, so consent attempts stop with its
            // lifecycle.
            ConnectivityService
                    .getInstance(activity)
                    .observe(online -> loadConsentForm(activity, online), activity);
        } else {
            AdsManager.getInstance(application).setAdsEnabled(false);
        }
    }

    public void removeAds() {
        // Persists and records the flag and switches AdsManager off at once; listeners are not
        // told.
        AppPreferences.setAdsRemoved(application, true);
        adsRemoved = true;
        AdsManager.getInstance(application).setAdsEnabled(false);
    }

    public void addListener(final ShowAdsListener listener,
                            final LifecycleOwner owner) {

        if (owner != null) {
            // Observing the owner lets onDestroy drop its listener and avoid keeping a destroyed
            // screen.
            owner.getLifecycle().addObserver(this);
        }
        this.listeners.put(owner, listener);
        // Late registrants are told at once, because the consent result that notified earlier
        // listeners will not arrive again.
        if (consentObtained && !adsRemoved) {
            listener.showAds();
        }
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    // owner destroyed: its listener is no longer notified
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        listeners.remove(owner);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }


    @Override
    public void onConsentFinished(ConsentInformation consentInfo, @Nullable FormError formError) {

        Log.d(tag, "onConsentFinished: " + consentInfo.getConsentStatus() +
                " FormError: " + (formError == null ? " No." : formError.getMessage()));
        // Only an error-free result with canRequestAds() true counts. consentObtained is never reset to false.
        if (formError == null && consentInfo.canRequestAds()) {
            consentObtained = true;
            if (!adsRemoved) {
                // Ads are enabled only if both the consent library and the user preference allow
                // them, yet listeners are notified even when this sets them disabled.
                AdsManager.getInstance(application)
                        .setAdsEnabled(ConsentManager.forContext(application).canRequestAds()
                            && AppPreferences.isAdsAllowed(application));
                notifyListenersShowAds();
            }
        }
    }
}
