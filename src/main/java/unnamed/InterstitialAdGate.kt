/*
 * Decides whether an interstitial may be shown and shows it on a resumed activity.
 * canShowInterstitial combines premium state, a feature flag and the elapsed-interval check, then
 * asks the ads service. showInterstitialWhenResumed checks the activity's state and loads an ad.
 * Every early exit goes through invokeOnce, so the caller's callback runs at most once.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import kotlin.reflect.KClass

object InterstitialAdGate {

    /** Cleared right before an interstitial is shown. */
    var pending = false

    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * True once the remote-config minimum number of hours (at least one, default 8) has passed
     * since the stored timestamp.
     */
    fun isIntervalElapsed(context: Context): Boolean {
        val pref = PrefKeys.lastInterstitialShownAt
        val preferences = PreferencesUtils.getPreferences(context)
        // Typed preference read, specialised here for Long.
        val stored: Any? = try {
            val type: KClass<*> = Long::class
            if (type == Int::class) {
                try {
                    preferences.getInt(pref.key as String, pref.defaultValue as Int) as Long
                } catch (e: ClassCastException) {
                    val string = preferences.getString(pref.key as String, null)
                    (string?.toIntOrNull() ?: pref.defaultValue as Int) as Long
                }
            } else if (type == Long::class) {
                preferences.getLong(pref.key as String, pref.defaultValue as Long)
            } else if (type == Boolean::class) {
                preferences.getBoolean(pref.key as String, pref.defaultValue as Boolean) as Long
            } else {
                if (type != String::class) {
                    error("Unsupported type for key: " + (pref.key as String))
                }
                preferences.getString(pref.key as String, pref.defaultValue as String?) as Long
            }
        } catch (e: Exception) {
            pref.defaultValue
        }
        val lastMs = (stored as Number).toLong()
        val remoteConfig = RemoteConfig.getInstance()
        val hours: Number = try {
            val type: KClass<*> = Long::class
            if (type == Long::class) {
                remoteConfig.getLong("interstitial_min_hours_between")
            } else {
                if (type != Boolean::class) {
                    error("Unsupported type for key: interstitial_min_hours_between")
                }
                remoteConfig.getBoolean("interstitial_min_hours_between") as Long
            }
        } catch (e: Exception) {
            8L
        }
        // Example: a value of 0 hours is raised to 1, giving 3,600,000 ms. With 8 hours the
        // interval is 28,800,000 ms, so a timestamp stored 10 hours ago passes.
        val minIntervalMs = hours.toLong().coerceAtLeast(1L) * 3_600_000L
        return System.currentTimeMillis() - lastMs >= minIntervalMs
    }

    /**
     * Checks premium state, the interstitial flag and the elapsed interval, then asks the ad SDK.
     */
    fun canShowInterstitial(activity: BaseActivity): Boolean {
        // Premium users and a disabled flag return early, before the stored timestamp or remote
        // config is read.
        if (BillingManager.isPremium() || !FeatureFlags.interstitialEnabled.value) return false
        if (!isIntervalElapsed(activity)) return false
        val adsService = (dramerex.d21.a() as dramerex.vh0).z1.get() as dramerex.vx2
        // runBlocking makes the calling thread wait until the coroutine yields its Boolean.
        return BlockingRunner.runBlocking(dramerex.z24(), InterstitialLoadCoroutine(adsService, null, 6)) as Boolean
    }

    /**
     * Shows an interstitial when [activity] is resumed and one is available. If nothing can be
     * shown, [onDismissOrFailOrSkip] runs immediately; otherwise it is handed to the ad callback.
     * It runs at most once.
     */
    fun showInterstitialWhenResumed(
        activity: BaseActivity,
        onDismissOrFailOrSkip: () -> Unit
    ) {
        // One flag per call is shared by every early return and by the ad callback.
        val invoked = OnceFlag()
        if (activity.isFinishing || activity.isDestroyed) {
            invokeOnce(invoked, onDismissOrFailOrSkip)
            return
        }
        // Any lifecycle state below RESUMED, such as STARTED, skips the ad and runs the callback.
        if (activity.lifecycleRegistry.state < LifecycleState.RESUMED) {
            invokeOnce(invoked, onDismissOrFailOrSkip)
            return
        }
        val adsService = (dramerex.d21.a() as dramerex.vh0).z1.get() as dramerex.vx2
        val loaded = BlockingRunner.runBlocking(
            dramerex.z24(),
            dramerex.dw2(adsService, null, 0)
        ) as LoadedInterstitial?
        val holder = if (loaded != null) dramerex.or1(loaded) else null
        // A null load result means no interstitial is available, so the callback runs at once.
        if (holder == null) {
            invokeOnce(invoked, onDismissOrFailOrSkip)
            return
        }
        val readyService = (dramerex.d21.a() as dramerex.vh0).z1.get() as dramerex.vx2
        // Its Boolean result is discarded. This call finishes before pending is cleared and the ad
        // is shown.
        BlockingRunner.runBlocking(dramerex.z24(), InterstitialLoadCoroutine(readyService, null, 7)) as Boolean
        pending = false
        val callback = ResumeInterstitialCallback(activity, invoked, onDismissOrFailOrSkip)
        holder.c.setValue(holder, dramerex.or1.e[0], callback)
        holder.b.a(activity)
    }

    fun invokeOnce(invoked: OnceFlag, onDismissOrFailOrSkip: () -> Unit) {
        // done is set before the callback runs, so a callback that re-enters invokeOnce returns
        // immediately.
        if (invoked.done) return
        invoked.done = true
        onDismissOrFailOrSkip()
    }
}
