/*
 * Builds suspend lambdas to use as coroutine bodies: one waits and then reschedules, one loads an
 * entry, one runs a block in another scope under a time limit, one makes a network call, and one
 * reports after a wait.
 */
package unnamed

import dramerex.ay2
import dramerex.ld2
import dramerex.ly2
import android.net.Network
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

// 等待 interval 後立即重新排程
fun rescheduleAfter(interval: Duration, scheduler: DelayedScheduler): suspend CoroutineScope.() -> Unit = {
    delay(interval)
    scheduler.schedule(0.milliseconds)
}

/**
 * The loaded value is read but not returned.
 */
fun loadEntry(loader: ItemLoader, id: Long, request: LoadRequest): suspend CoroutineScope.() -> Unit = {
    loader.store.load(ItemKey(id), request.options).value
}

// 於 runner 的 scope 執行 block，並在時限內等待結果
fun <T> awaitWithTimeout(runner: TimeoutRunner, block: suspend () -> T, timeout: Duration): suspend CoroutineScope.() -> T = {
    val deferred = runner.scope.async(runner.dispatcher) { block() }
    withTimeout(timeout) { deferred.await() }
}

fun runOnNetwork(client: ld2, value: Long, network: Network): suspend CoroutineScope.() -> Unit = {
    client.a(value, network, null, false)
}

// 超過 limit 仍未展示時回報
fun reportHeldTooLong(ad: ay2, identifier: String, limit: Duration): suspend CoroutineScope.() -> Unit = {
    delay(limit)
    ad.a.a(
        ly2.HELD_TOO_LONG_AFTER_POLL,
        identifier,
        ad.c,
        "Ad held without presentation for longer than the $limit limit."
    )
}
