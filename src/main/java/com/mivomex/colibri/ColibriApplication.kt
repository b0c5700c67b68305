/*
 * Starts the app process: it sets night mode, seeds and fetches Remote Config, watches
 * connectivity, sets up analytics and billing, then sets up notifications and lifecycle observers.
 * The stored purchased flag is read twice from default preferences. The first read decides whether
 * analytics is disabled, and the second seeds the billing manager's purchasedState before the
 * client connects. Billing setup checks the builder's listener and pending-purchase params, and
 * only when both are present does it go on to notifications and Firebase Messaging. Otherwise
 * Errors.fail runs and onCreate returns. The companion fixes a 30-minute cache timeout in
 * milliseconds.
 */
package com.mivomex.colibri

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor
import kotlin.reflect.KClass
import org.json.JSONException
import org.json.JSONObject
import unnamed.AnalyticsTracker
import unnamed.AppDispatchers
import unnamed.AppLifecycleObserver
import unnamed.AppScopes
import unnamed.BillingClientBuilder
import unnamed.BillingClientImpl
import unnamed.BillingManager
import unnamed.CollectionSizing
import unnamed.ConfigCache
import unnamed.ConfigContainer
import unnamed.ConfigMetadata
import unnamed.CoroutineLauncher
import unnamed.DirectExecutor
import unnamed.Duration
import unnamed.DurationConversions
import unnamed.DurationUnit
import unnamed.Errors
import unnamed.ExtendedBillingClient
import unnamed.FirebaseAppProvider
import unnamed.IntParser
import unnamed.MapSizing
import unnamed.MessagingObserver
import unnamed.NetworkMonitor
import unnamed.NightModeStore
import unnamed.NotificationSetup
import unnamed.PendingPurchasesParams
import unnamed.PrefKeys
import unnamed.PreferencesUtils
import unnamed.ProcessLifecycle
import unnamed.PurchaseStatus
import unnamed.RemoteConfig
import unnamed.RemoteConfigDefaults
import unnamed.ScopeFactory
import unnamed.Tasks
import unnamed.dl1
import unnamed.ib
import unnamed.qs0
import unnamed.tc1
import unnamed.w53
import unnamed.y5
import unnamed.ys0

class ColibriApplication : Application() {

    /**
     * Runs when the instance is constructed, before onCreate, so the native code in colibriswig is
     * loaded before anything below is set up.
     */
    init {
        System.loadLibrary("colibriswig")
    }

    override fun onCreate() {
        super.onCreate()

        // 初始化夜间模式设置 / Initialize night mode settings
        NightModeStore.applyNightMode(this)

        CoroutineLauncher.launch(AppScopes.global, null, null, y5(this, null, 4), 3)

        // 初始化 Firebase Remote Config
        // Initialize Firebase Remote Config
        val remoteConfig = RemoteConfig.getInstance()
        // Defaults are copied into a LinkedHashMap sized from the entry count, never below 16
        // buckets, which keeps their declared order.
        val defaultEntries = RemoteConfigDefaults.entries
        val capacity = MapSizing.capacityFor(CollectionSizing.sizeOrDefault(defaultEntries, 10))
        val defaults = LinkedHashMap<String, Any>(if (capacity < 16) 16 else capacity)
        for (entry in defaultEntries) {
            defaults.put(entry.key, entry.value)
        }
        // Remote Config keeps its defaults as strings
        val stringDefaults = HashMap<String, String>()
        for ((key, value) in defaults) {
            // Byte arrays become strings through String(ByteArray), which decodes them with the
            // platform default charset; every other value uses toString().
            if (value is ByteArray) {
                stringDefaults.put(key, String(value))
                continue
            }
            stringDefaults.put(key, value.toString())
        }
        run storeDefaults@{
            // If the defaults map cannot be turned into JSON, a completed null task is produced
            // and nothing is put into the defaults cache.
            val container = try {
                val builder = ConfigContainer.newBuilder()
                builder.configs = JSONObject(stringDefaults)
                builder.build()
            } catch (e: JSONException) {
                Tasks.forResult(null)
                return@storeDefaults
            }
            remoteConfig.defaultsCache.put(container).onSuccessTask(DirectExecutor.INSTANCE, tc1(23))
        }

        val updateListener = ys0(remoteConfig, 1)
        val realtimeHandler = remoteConfig.realtimeHandler
        // The listener is added and realtime updates are started under the handler's lock, so the
        // listener is registered before updates begin.
        synchronized(realtimeHandler) {
            (realtimeHandler.listeners as CopyOnWriteArraySet<Any>).add(updateListener)
            realtimeHandler.beginRealtime()
        }

        val fetchHandler = remoteConfig.fetchHandler
        // Read from the config metadata preferences; with nothing stored it is 43200 seconds, that
        // is 12 hours.
        val minimumFetchInterval = (fetchHandler.metadata as ConfigMetadata).prefs
            .getLong("minimum_fetch_interval_in_seconds", 43200L)
        // The fetch-type header is added to a copy of the custom headers, so the handler's own map
        // is left unchanged.
        val headers = HashMap(fetchHandler.customHeaders as HashMap<String, String>)
        // The fetch starts from the fetched cache's current task and runs qs0 on the handler's
        // executor with the interval and headers. Two success steps follow, the second on the
        // Remote Config executor.
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1")
        (fetchHandler.fetchedCache as ConfigCache).get()
            .continueWithTask(fetchHandler.executor as Executor, qs0(fetchHandler, minimumFetchInterval, headers))
            .onSuccessTask(DirectExecutor.INSTANCE, tc1(24))
            .onSuccessTask(remoteConfig.executor, dl1(remoteConfig))
            .addListener(w53(14))

        // The monitor is registered for networks that offer the internet capability.
        val networkCallback = NetworkMonitor.instance
        val systemService = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE)
        (systemService as ConnectivityManager).registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            networkCallback
        )

        // The tracker's application, scope and analytics instance are set before the purchased
        // check below, which may launch work on that scope.
        AnalyticsTracker.application = this
        AnalyticsTracker.scope = ScopeFactory.create(AppDispatchers.background)
        AnalyticsTracker.firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        val analyticsKey = PrefKeys.purchased
        val preferences = PreferencesUtils.getDefault(this)
        val purchased = try {
            val type: KClass<*> = Boolean::class
            if (type == Int::class) {
                try {
                    preferences.getInt(analyticsKey.key, analyticsKey.defaultValue as Int) as Boolean
                } catch (e: ClassCastException) {
                    val string = preferences.getString(analyticsKey.key, null)
                    val number = string?.let { IntParser.toIntOrNull(it) } ?: analyticsKey.defaultValue as Int
                    number as Boolean
                }
            } else if (type == Long::class) {
                preferences.getLong(analyticsKey.key, analyticsKey.defaultValue as Long) as Boolean
            } else if (type == Boolean::class) {
                // The type is fixed to Boolean, so this getBoolean call supplies the value; any
                // exception while reading falls back to the key's default.
                preferences.getBoolean(analyticsKey.key, analyticsKey.defaultValue as Boolean)
            } else {
                if (type != String::class) {
                    throw IllegalStateException("Unsupported type for key: ${analyticsKey.key}")
                }
                preferences.getString(analyticsKey.key, analyticsKey.defaultValue as String) as Boolean
            }
        } catch (e: Exception) {
            analyticsKey.defaultValue as Boolean
        }
        // A stored purchase turns analytics off; otherwise ib runs on the tracker's background
        // scope.
        if (purchased) {
            AnalyticsTracker.setEnabled(false)
        } else {
            val scope = AnalyticsTracker.scope
            CoroutineLauncher.launch(scope, null, null, ib(2, null, 0), 3)
        }

        // 初始化内购 / Initialize in-app purchases
        val billingManager = BillingManager
        BillingManager.application = this
        // purchasedState is seeded from the same preference key before the billing client exists,
        // so its value is already set when it is checked after connect.
        val purchasedState = BillingManager.purchasedState
        val billingKey = PrefKeys.purchased
        val billingPreferences = PreferencesUtils.getDefault(this)
        val storedPurchased = try {
            val type: KClass<*> = Boolean::class
            if (type == Int::class) {
                try {
                    billingPreferences.getInt(billingKey.key, billingKey.defaultValue as Int) as Boolean
                } catch (e: ClassCastException) {
                    val string = billingPreferences.getString(billingKey.key, null)
                    val number = string?.let { IntParser.toIntOrNull(it) } ?: billingKey.defaultValue as Int
                    number as Boolean
                }
            } else if (type == Long::class) {
                billingPreferences.getLong(billingKey.key, billingKey.defaultValue as Long) as Boolean
            } else if (type == Boolean::class) {
                billingPreferences.getBoolean(billingKey.key, billingKey.defaultValue as Boolean)
            } else {
                if (type != String::class) {
                    throw IllegalStateException("Unsupported type for key: ${billingKey.key}")
                }
                billingPreferences.getString(billingKey.key, billingKey.defaultValue as String) as Boolean
            }
        } catch (e: Exception) {
            billingKey.defaultValue as Boolean
        }
        purchasedState.update(null, storedPurchased)

        val builder = BillingClientBuilder(this)
        builder.listener = billingManager
        builder.pendingPurchasesParams = PendingPurchasesParams()
        // The listener and pending-purchase params are both set just above. A missing listener or
        // missing params ends in Errors.fail and skips everything after.
        if (builder.listener != null) {
            if (builder.pendingPurchasesParams != null) {
                val listener = builder.listener
                val params = builder.pendingPurchasesParams
                val client: BillingClientImpl
                if (listener != null) {
                    val purchasesListener = builder.listener
                    // usesExtendedClient chooses between ExtendedBillingClient and
                    // BillingClientImpl; both get the params, this context and the builder.
                    client = if (builder.usesExtendedClient()) {
                        ExtendedBillingClient(params, this, purchasesListener, builder)
                    } else {
                        BillingClientImpl(params, this, purchasesListener, builder)
                    }
                } else {
                    client = if (builder.usesExtendedClient()) {
                        ExtendedBillingClient(params, this, builder)
                    } else {
                        BillingClientImpl(params, this, builder)
                    }
                }
                BillingManager.billingClient = client
                billingManager.connect()
                // When the stored flag says purchased, purchaseStatus is set to PURCHASED right
                // away instead of waiting on the client.
                if (BillingManager.purchasedState.value) {
                    val purchaseStatus = BillingManager.purchaseStatus
                    purchaseStatus.update(null, PurchaseStatus.PURCHASED)
                }

                // 初始化通知 / Initialize notifications
                NotificationSetup.context = this
                NotificationSetup.init()

                // Notifications and both lifecycle observers are set up only on this path, after
                // the billing client has been created and connected.
                val processLifecycle = ProcessLifecycle.instance
                processLifecycle.lifecycle.addObserver(AppLifecycleObserver())
                // The messaging instance for the default Firebase app is fetched while holding the
                // FirebaseMessaging class lock.
                val messaging = synchronized(FirebaseMessaging::class.java) {
                    FirebaseMessaging.getInstance(FirebaseAppProvider.getDefault())
                }
                messaging.f.e()
                processLifecycle.lifecycle.addObserver(MessagingObserver())
                return
            }
            Errors.fail("Pending purchases for one-time products must be supported.")
            return
        }
        Errors.fail("Please provide a valid listener for purchases updates.")
    }

    companion object {

        @JvmField
        val cacheTimeoutMillis: Long

        init {
            // Computed once when the class loads: 30 minutes is 1,800,000 milliseconds.
            val timeout = Duration.toMillis(DurationConversions.toDuration(30, DurationUnit.MINUTES))
            cacheTimeoutMillis = timeout
        }
    }
}
