/*
 * Runs one suspend task picked by the tag byte. Each branch casts primary, secondary or the
 * receiver to the types it needs, so a tag paired with the wrong inputs fails with
 * ClassCastException at its first cast. Most branches end with Unit. Tag 16 returns what its load
 * or handler call yields, tag 8 can rethrow, and tags 4 and 13 loop until their scope is
 * cancelled. Branches share no state; each touches only the objects it was handed, and any tag
 * outside 0 through 20 runs the final storage branch.
 */
package unnamed

import dramerex.`is`
import dramerex.a91
import dramerex.ab4
import dramerex.d61
import dramerex.dp1
import dramerex.e93
import dramerex.eg
import dramerex.ig2
import dramerex.ii2
import dramerex.ik3
import dramerex.iz0
import dramerex.j21
import dramerex.j5
import dramerex.kd0
import dramerex.ll1
import dramerex.m21
import dramerex.q14
import dramerex.s61
import dramerex.sh2
import dramerex.u21
import dramerex.uh3
import dramerex.ur0
import dramerex.yy0
import dramerex.ze3
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import android.webkit.WebResourceRequest
import com.mivomex.colibri.core.swig.colibriswigJNI
import com.mivomex.colibri.feature.scan.processing.Detector
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.atomic.AtomicInteger
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

/**
 * Runs one of several suspend tasks chosen by [tag]; [primary] and [secondary] carry the task's inputs.
 * Tasks 4, 6, 7 and 13 take their first input from the invocation receiver instead of [primary].
 */
class ContinuationWorker(
    var primary: Any?,
    val secondary: Any?,
    val tag: Byte
) : suspend (Any?) -> Any? {

    /**
     * Leaves primary null, so it suits only the tags whose branches never read primary: 4, 6, 7,
     * 9, 13, 15, 16 and 19.
     */
    constructor(secondary: Any?, tag: Byte) : this(null, secondary, tag)

    /**
     * The when is the whole body, so the chosen branch's last expression is the task's result.
     */
    override suspend fun invoke(receiver: Any?): Any? =
        when (tag.toInt()) {
            // Same steps as tag 14 except the URL comes from a WebResourceRequest; ze3.a runs only
            // when v is set, while the handler read through q.getValue with s61.x[4] runs whenever
            // that read is non-null.
            20 -> {
                val webClient = this.primary as s61
                val handler = webClient.v
                if (handler != null) {
                    val url = (this.secondary as WebResourceRequest).url.toString()
                    ze3.a(handler, url)
                }
                val client = this.primary as s61
                (client.q.getValue(client, s61.x[4]) as DelegatedHandler?)?.handle()
                Unit
            }
            19 -> {
                val nativeAd = this.secondary as d61
                val reporter = nativeAd.d
                val pending = nativeAd.B
                if (pending != null) {
                    // The mark uses elapsed realtime, a monotonic clock unaffected by wall-clock
                    // changes, and is recorded only while B is non-null.
                    reporter.a("awfllc", pending.a, SystemClock.elapsedRealtime().milliseconds)
                }
                // C is created through kd0.a only on the first run and reused afterwards; the
                // write back below changes nothing when it already held a value.
                var viewLoad = nativeAd.C
                if (viewLoad == null) {
                    viewLoad = kd0.a(reporter, "native:view_load") as q14
                }
                nativeAd.C = viewLoad
                Unit
            }
            18 -> {
                // The two try blocks are independent: a failed warm-up is logged and the second
                // engine is still shut down, and neither exception escapes the task.
                try {
                    val engine: ur0 = this.primary as ab4
                    engine.c()
                } catch (e: Exception) {
                    j21.c("Failed to warm up the WebView engine after falling back from " + "JavaScriptSandbox engine.", e)
                }
                try {
                    uh3.g(this.secondary as uh3)
                } catch (e2: Exception) {
                    j21.c("Failed to shut down the JavaScriptSandbox engine.", e2)
                }
                Unit
            }
            17 -> {
                val adLoader = this.primary as dp1
                // Suspends until A completes, so s.a() and the forwarding of the request happen
                // only after that wait ends.
                adLoader.A.await()
                val dispatcher = adLoader.i
                adLoader.s.a()
                eg.a(dispatcher, this.secondary as LoadRequest)
                Unit
            }
            16 -> {
                val loader = this.secondary as ll1
                val handler = loader.g
                // An m21 outcome is returned unchanged as the result; any other outcome must be a
                // u21, whose b goes to g's a, and that call's value becomes the result.
                val outcome = loader.f.load() as LoadOutcome
                if (outcome is m21) {
                    outcome
                } else {
                    handler.a((outcome as u21).b as ik3)
                }
            }
            15 -> {
                val sheet = this.secondary as sh2
                val gate = sheet.g
                // When the gate check is true, teardown is handed to a DeferredCleanup for this
                // sheet instead of running now.
                if (ii2.a(gate) as Boolean) {
                    ii2.a(gate, DeferredCleanup(sheet))
                } else {
                    val session = sheet.i
                    // Without a session f.a.a() runs at once; with one, the session is finished,
                    // the delay elapses, then the same call runs, so the delay applies only when a
                    // session was closed.
                    if (session == null) {
                        sheet.f.a.a()
                    } else {
                        val logger = sheet.e.f
                        val finish = ig2(session, 0.toByte())
                        // A failure to finish is only logged; i is cleared either way, so a later
                        // run takes the no-session path.
                        try {
                            finish.invoke()
                        } catch (e1: Exception) {
                            logger.a("FinishOmidSession", e1)
                        }
                        sheet.i = null
                        val flags: FlagSource = sheet.a as iz0
                        // Two seconds is passed to the flag read as its default.
                        val destroyDelay = flags.read("gads:omid:destroy_webview_delay", 2.seconds, `is`.`a$21`) as Duration
                        delay(destroyDelay)
                        sheet.f.a.a()
                    }
                }
                Unit
            }
            14 -> {
                val webClient = this.primary as s61
                val handler = webClient.v
                if (handler != null) {
                    val url = (this.secondary as Uri).toString()
                    ze3.a(handler, url)
                }
                val client = this.primary as s61
                (client.q.getValue(client, s61.x[4]) as DelegatedHandler?)?.handle()
                Unit
            }
            13 -> {
                val scope = receiver as CoroutineScope
                val refresher = this.secondary as e93
                // The loop stops only when the receiver scope is cancelled; a cancelled select or
                // a() also ends it by throwing.
                while (scope.isActive) {
                    // Wake up on the timeout or on the next channel element, whichever comes first.
                    select<Unit> {
                        // The timeout is reread from b() on each pass, so a new interval applies
                        // to the next wait; a received element is discarded and only triggers an
                        // earlier a() call.
                        onTimeout(refresher.b().inWholeMilliseconds) { }
                        refresher.i.onReceive { }
                    }
                    refresher.a()
                }
                Unit
            }
            // The j5 action runs only after z completes; cancellation during the wait skips it.
            12 -> {
                (this.primary as dp1).z.await()
                (this.secondary as j5).invoke()
                Unit
            }
            11 -> {
                // Same gating as tag 12: pending work runs only once await returns.
                val barrier: Barrier = this.primary as StartupBarrier
                barrier.await()
                (this.secondary as PendingWork).runPending()
                Unit
            }
            10 -> {
                val flow = this.primary as Flow<*>
                // collect suspends until the flow completes, so this task lives as long as the
                // flow, passing each value to a ForwardingCollector built with byte 1.
                flow.collect(ForwardingCollector(this.secondary as ForwardTarget, 1.toByte()))
                Unit
            }
            9 -> {
                val group = this.secondary as ChannelWorkerGroup
                // Requires at least one outstanding unit; a count of zero or less throws
                // IllegalStateException before anything is received.
                check(((group.remaining as WorkCounter).count as AtomicInteger).get() > 0)
                // Each pass receives one element, handles it, then decrements the shared counter,
                // and the pass that brings it to zero ends the loop; with a count of 3 and one
                // worker the decrements give 2, 1, then 0, so three elements are handled.
                do {
                    (group.scope as CoroutineScope).coroutineContext.ensureActive()
                    val handler = group.handler as suspend (Any?) -> Any?
                    val channel = group.channel as ReceiveChannel<*>
                    handler(channel.receive())
                } while (((group.remaining as WorkCounter).count as AtomicInteger).decrementAndGet() != 0)
                Unit
            }
            8 -> {
                val switcher = this.primary as SourceSwitcher
                val state = this.secondary as SourceState
                try {
                    // Any exception from the executor leads to the fallback path when canFallBack
                    // allows it; otherwise the same exception is rethrown.
                    switcher.executor.run(LoadTask(switcher, null, 1.toByte()))
                } catch (e9: Exception) {
                    e9.message
                    if (switcher.canFallBack(state)) {
                        // The fallback entry is built from the old state's key and made current
                        // before it is persisted and activated; persistence is launched in a new
                        // scope on the store's context and is not awaited here.
                        val entry = switcher.sourceFactory.create(state.key)
                        switcher.currentState = SourceState.copyWith(state, entry, null, null, 4)
                        val store = switcher.sourceStore
                        CoroutineScope(store.context).launch(block = PersistTask(store, entry, null))
                        switcher.activate(entry.id, SourceMode.FALLBACK)
                    } else {
                        throw e9
                    }
                }
                Unit
            }
            7 -> {
                val session = this.secondary as ScanSession
                val secondDetector: Detector = session.secondDetector
                val firstDetector: Detector = session.firstDetector
                val scope = receiver as CoroutineScope
                // Both detectors are switched off before the native scanner resets and the results
                // become one empty string, so detection stays off during the reset.
                firstDetector.setActive(false)
                secondDetector.setActive(false)
                val scanner = Colibri.scannerModule().scanner
                colibriswigJNI.Scanner_reset(scanner.swigCPtr, scanner)
                session.results.value = arrayListOf("")
                // After 1200 ms the detectors resume only if the scope is still active;
                // cancellation during the delay throws there and leaves them off.
                delay(1200.milliseconds)
                if (scope.isActive) {
                    firstDetector.setActive(true)
                    secondDetector.setActive(true)
                }
                Unit
            }
            6 -> {
                val stage = receiver as LifecycleStage
                val animated = this.secondary as AnimatedValue
                // At RESUMED or later the value is set to 1, held 400 ms, then animated to 0 with
                // the tween spec; below RESUMED it is only set to 1, with no fade.
                if (stage >= LifecycleStage.RESUMED) {
                    animated.snapTo(1.0f)
                    delay(400.milliseconds)
                    AnimatedValue.animateTo(animated, 0.0f, AnimationSpecs.tween(300, 6, null), null, 12)
                } else {
                    animated.snapTo(1.0f)
                }
                Unit
            }
            5 -> {
                val result = this.primary as QueryResult
                // A response code of 0 counts as success: the first product is stored, possibly
                // null, and a price is emitted only if that product has an offer; any other code
                // emits an empty string.
                if (result.responseCode == 0) {
                    val product = (this.secondary as ProductQuery).products.firstOrNull() as Product?
                    BillingState.product = product
                    val offer = product?.offer()
                    if (offer != null) {
                        BillingState.priceFlow.emit(offer.formattedPrice)
                    }
                } else {
                    BillingState.priceFlow.emit("")
                    result.debugMessage
                }
                Unit
            }
            4 -> {
                val processor = this.secondary as EventProcessor
                val scope = receiver as CoroutineScope
                try {
                    // Events are handled one at a time with 6 and 1 converted to pixels by
                    // metrics; receive suspends while the channel is empty.
                    while (scope.coroutineContext.isActive) {
                        val event = processor.events.receive() as InputEvent
                        processor.process(event, processor.metrics.toPixels(6.0f), processor.metrics.toPixels(1.0f))
                    }
                } finally {
                    processor.current = null
                }
                Unit
            }
            3 -> {
                val flow = this.primary as ObservedFlow
                flow.collect(StateCollector(this.secondary as CollectedState, 4.toByte()))
                Unit
            }
            2 -> {
                val starter = this.primary as SessionsStartup
                val settings = starter.settings
                val subscribers = SubscriberRegistry.registeredSubscribers() as Map<*, *>
                // Listening starts only if some registered subscriber has collection enabled; an
                // empty registry counts as none.
                if (subscribers.values.none { (it as SubscriberEntry).subscriber.isCollectionEnabled() }) {
                    Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                } else {
                    settings.update()
                    // The local override wins over the remote flag, and when neither gives a value
                    // the SDK counts as enabled.
                    val enabled = settings.localSettings.enabledOverride()
                        ?: settings.remoteSettings.enabledFlag()
                        ?: true
                    if (!enabled) {
                        Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                    } else {
                        val app = starter.app
                        val listener = AppEventListener(25.toByte())
                        // The deletion check runs before the listener is added to the app.
                        app.checkNotDeleted()
                        app.lifecycleListeners.add(listener)
                    }
                }
                Unit
            }
            1 -> {
                val target = this.secondary as Uri
                val exporter = this.primary as ReceiptExporter
                val exporting = exporter.isExporting
                val exportResult = exporter.exportResult
                try {
                    try {
                        val receipts = Colibri.receiptsModule().receipts
                        val exportCSV = colibriswigJNI.Receipts_exportCSV(receipts.swigCPtr, receipts)
                        // An empty path from the native CSV export means there is nothing to copy,
                        // so the target is never opened and Uri.EMPTY is emitted.
                        val outputStream = if (exportCSV.length == 0) {
                            null
                        } else {
                            exporter.context.contentResolver.openOutputStream(target)
                        }
                        if (outputStream == null) {
                            exportResult.emit(Uri.EMPTY)
                        } else {
                            val file = File(exportCSV)
                            file.exists()
                            file.length()
                            // Both streams are closed by use even when copying fails, and closing
                            // the buffered wrapper also closes the resolver's stream.
                            BufferedOutputStream(outputStream).use { output ->
                                BufferedInputStream(FileInputStream(file)).use { input ->
                                    input.copyTo(output)
                                }
                            }
                            // The exported file is deleted only after a full copy; a copy failure
                            // jumps to the catch and leaves it on disk.
                            if (file.delete()) {
                                file.toString()
                            }
                            exportResult.emit(target)
                        }
                    } catch (e: Exception) {
                        exportResult.emit(Uri.EMPTY)
                    }
                } finally {
                    // isExporting is reset on every exit, including cancellation while emitting.
                    exporting.value = false
                }
                Unit
            }
            0 -> {
                val scroller = this.primary as DirectionalScroller
                val velocity = (this.secondary as VelocityHolder).packedVelocity
                // A reversed scroller multiplies the packed velocity by -1 before the axis is
                // chosen, so a vertical scroller moving at 500 on y applies -500 when reversed.
                val scaled = if (scroller.isReversed()) {
                    Velocities.scale(-1.0f, velocity)
                } else {
                    Velocities.scale(1.0f, velocity)
                }
                scroller.applyVelocity(
                    if (scroller.orientation == ScrollOrientation.Vertical) Velocities.y(scaled) else Velocities.x(scaled)
                )
                Unit
            }
            else -> {
                // Every tag not matched above, negative ones included, lands here; it waits for
                // the flag's delay, with 60 seconds passed as default, then passes storage.g and
                // the record to a91.a.
                val storage = this.primary as yy0
                val flags: FlagSource = storage.i.s
                val snapshotDelay = flags.read("gads:h5_local_storage_snapshot_delay_sec", 60.seconds, `is`.`a$25`) as Duration
                delay(snapshotDelay)
                a91.a(storage.g, this.secondary as StorageRecord)
                Unit
            }
        }
}
