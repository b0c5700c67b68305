/*
 * Decides whether to ask the user for an in-app rating and drives the two-step flow for it,
 * keeping its progress in process-wide fields. scheduleReview checks eligibility, creates the
 * ReviewManager on first use and launches a ReviewRequestLambda on its own scope. requestReview
 * launches the ReviewFlowLambda on the activity's lifecycle scope once a PendingRequest is
 * present; otherwise it falls back to scheduleReview. shouldShowPrompt combines a stored
 * suppression flag, install age, time since a stored timestamp and last-session scan count,
 * checking each against a remotely configured threshold.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import java.util.Date

object RatingPrompt {
    // Loaded before the scope below is created
    init {
        AdConstants.DEFAULT_SETTING
    }

    /**
     * Created lazily by scheduleReview and reused afterwards. While it is null, requestReview does
     * nothing.
     */
    @JvmField
    var reviewManager: ReviewManager? = null

    /**
     * requestReview shows the rating flow only when this is non-null; otherwise it schedules a
     * request.
     */
    @JvmField
    var pendingRequest: PendingRequest? = null

    /**
     * Set once scheduleReview launches a request. While it stays true, scheduleReview will not
     * launch another.
     */
    @JvmField
    var requested = false

    /**
     * While this is true, scheduleReview does nothing.
     */
    @JvmField
    var disabled = false

    /**
     * Caches the install time in milliseconds, filled in by the first successful package lookup.
     */
    @JvmField
    var firstInstallTime: Long? = null

    @JvmField
    val scope = Suspension.createScope(CoroutineDefaults.dispatcher.immediate)

    @JvmStatic
    fun requestReview(activity: BaseActivity) {
        // Every step below requires the prompt to be due, so an ineligible user gets neither a
        // request nor a flow.
        if (!shouldShowPrompt(activity)) return
        val pr = pendingRequest
        if (pr == null) {
            scheduleReview(activity)
            return
        }
        // The request is cleared before the activity checks, so a finishing or destroyed activity
        // still uses it up.
        pendingRequest = null
        // Skip if the activity is going away
        if (activity.isFinishing || activity.isDestroyed) return

        val manager = reviewManager ?: return
        CoroutineLauncher.launch(LifecycleScopes.of(activity), null, null, ReviewFlowLambda(activity, manager, pr, null, 7), 3)
    }

    @JvmStatic
    fun shouldShowPrompt(context: Context): Boolean {
        val c = Integer.TYPE
        val c1 = java.lang.Boolean.TYPE
        val c2 = java.lang.Long.TYPE
        val o = PromptSuppressedKey.KEY
        val preferences = Prefs.of(context)
        var o1: Any?
        try {
            val yj = ClassRefs.of(Boolean::class.javaObjectType)
            if (yj == ClassRefs.of(c)) {
                o1 = try {
                    preferences.getInt(o.key as String, o.defaultValue as Int) as Any as Boolean
                } catch (e: ClassCastException) {
                    val string = preferences.getString(o.key as String, null)
                    val integer = string?.let { TextParsing.parseIntOrNull(it) } ?: (o.defaultValue as Int)
                    integer as Any as Boolean
                }
            } else if (yj == ClassRefs.of(c2)) {
                o1 = preferences.getLong(o.key as String, o.defaultValue as Long) as Any as Boolean
            } else if (yj == ClassRefs.of(c1)) {
                o1 = preferences.getBoolean(o.key as String, o.defaultValue as Boolean)
            } else {
                if (yj != ClassRefs.of(String::class.java)) {
                    throw IllegalStateException("Unsupported type for key: " + (o.key as String))
                }
                val string = preferences.getString(o.key as String, o.defaultValue as String?)
                    ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Boolean")
                o1 = string as Any as Boolean
            }
        } catch (e: Exception) {
            o1 = o.defaultValue
        }
        // A stored true suppresses the prompt entirely; the later checks run only while it is
        // false.
        if (!(o1 as Boolean)) {
            val cached = firstInstallTime
            val longValue: Long
            if (cached != null) {
                longValue = cached
            } else {
                // A missing package makes the prompt ineligible and leaves the cache empty, so the
                // lookup is tried again on the next call.
                try {
                    longValue = context.packageManager.getPackageInfo(context.packageName, 4096).firstInstallTime
                    firstInstallTime = longValue
                } catch (e: PackageManager.NameNotFoundException) {
                    return false
                }
            }
            val date = Date(longValue)
            // Gives whole days since install, truncated, since 86400000 ms is one day; an install
            // 15.9 days ago counts as 15.
            val l = ((Date().time - date.time) / 86400000L).toInt().toLong()
            RemoteDefaults.items
            val el = RemoteSettings.getInstance()
            var number: Number
            try {
                val yj = ClassRefs.of(Long::class.javaObjectType)
                if (yj == ClassRefs.of(c2)) {
                    number = el.getLong("rating_min_install_days")
                } else {
                    if (yj != ClassRefs.of(c1)) {
                        throw IllegalStateException("Unsupported type for key: rating_min_install_days")
                    }
                    number = el.getBoolean("rating_min_install_days") as Any as Long
                }
            } catch (e: Exception) {
                number = 15L
            }
            // With the fallback threshold of 15, an install 20 days old passes, while one 14 days
            // old makes the method return false.
            if (l >= number.toLong()) {
                val o2 = PromptTimestampKey.KEY
                val preferences1 = Prefs.of(context)
                var o3: Any?
                try {
                    val yj = ClassRefs.of(Long::class.javaObjectType)
                    if (yj == ClassRefs.of(c)) {
                        o3 = try {
                            preferences1.getInt(o2.key as String, o2.defaultValue as Int) as Any as Long
                        } catch (e: ClassCastException) {
                            val string = preferences1.getString(o2.key as String, null)
                            val integer = string?.let { TextParsing.parseIntOrNull(it) } ?: (o2.defaultValue as Int)
                            integer as Any as Long
                        }
                    } else if (yj == ClassRefs.of(c2)) {
                        o3 = preferences1.getLong(o2.key as String, o2.defaultValue as Long)
                    } else if (yj == ClassRefs.of(c1)) {
                        o3 = preferences1.getBoolean(o2.key as String, o2.defaultValue as Boolean) as Any as Long
                    } else {
                        if (yj != ClassRefs.of(String::class.java)) {
                            throw IllegalStateException("Unsupported type for key: " + (o2.key as String))
                        }
                        val string = preferences1.getString(o2.key as String, o2.defaultValue as String?)
                            ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Long")
                        o3 = string as Any as Long
                    }
                } catch (e: Exception) {
                    o3 = o2.defaultValue
                }
                // The stored timestamp is read as epoch milliseconds, and the gap since it is
                // measured in whole days, like the install age.
                val longValue1 = (o3 as Number).toLong()
                val date1 = Date(longValue1)
                val l1 = ((Date().time - date1.time) / 86400000L).toInt().toLong()
                RemoteDefaults.items
                val el2 = RemoteSettings.getInstance()
                var number1: Number
                try {
                    val yj = ClassRefs.of(Long::class.javaObjectType)
                    if (yj == ClassRefs.of(c2)) {
                        number1 = el2.getLong("rating_min_days_between")
                    } else {
                        if (yj != ClassRefs.of(c1)) {
                            throw IllegalStateException("Unsupported type for key: rating_min_days_between")
                        }
                        number1 = el2.getBoolean("rating_min_days_between") as Any as Long
                    }
                } catch (e: Exception) {
                    number1 = 50L
                }
                // The comparison is strictly greater: with the fallback of 50, 50 days since the
                // timestamp is not enough, but 51 is.
                if (l1 > number1.toLong()) {
                    val l2 = SessionStats.lastSessionScans
                    RemoteDefaults.items
                    val el3 = RemoteSettings.getInstance()
                    var number2: Number
                    try {
                        val yj = ClassRefs.of(Long::class.javaObjectType)
                        if (yj == ClassRefs.of(c2)) {
                            number2 = el3.getLong("rating_min_scan_last_session")
                        } else {
                            if (yj != ClassRefs.of(c1)) {
                                throw IllegalStateException("Unsupported type for key: rating_min_scan_last_session")
                            }
                            number2 = el3.getBoolean("rating_min_scan_last_session") as Any as Long
                        }
                    } catch (e: Exception) {
                        number2 = 10L
                    }
                    // The last session's scan count must reach the threshold, which is 10 when the
                    // remote value cannot be read.
                    if (l2 >= number2.toLong()) {
                        return true
                    }
                }
            }
        }
        return false
    }

    @JvmStatic
    fun scheduleReview(context: Context) {
        // All four guards must hold. The eligibility check runs last, so a disabled or already
        // requested state skips the preference and remote reads.
        if (!disabled && !requested && pendingRequest == null && shouldShowPrompt(context)) {
            var manager = reviewManager
            if (manager == null) {
                val applicationContext = context.applicationContext
                val applicationContext1 = applicationContext.applicationContext
                // Falls back to the first application context when that context's own
                // applicationContext is null.
                val context1 = applicationContext1 ?: applicationContext
                manager = ReviewManager(ReviewBackend(context1))
                reviewManager = manager
            }
            // Set before the launch so that a second call made in the meantime sees it and
            // returns.
            requested = true
            val request = ReviewRequestLambda(manager, null, 2)
            CoroutineLauncher.launch(scope, null, null, request, 3)
        }
    }
}
