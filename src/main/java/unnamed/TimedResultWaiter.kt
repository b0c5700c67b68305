/*
 * Owns a coroutine scope built from the launch arguments' owner context and job, and launches a
 * background block on construction. Callers can wait until a result arrives, a request fires or a
 * timeout expires, whichever comes first. close cancels the scope.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.coroutineContext

class TimedResultWaiter(args: LaunchArgs, tag: String) : AutoCloseable {
    val scope = Suspension.createScope(
        ContextFactory.combine(
            (args.owner as Owner).context,
            JobRef(args.job as JobHandle)
        )
    )
    val listeners = CopyOnWriteArrayList<ResultDeferred>()

    init {
        CoroutineLauncher.launch(
            scope,
            null,
            null,
            CallBlock(args, tag, this, null, 8),
            3
        )
    }

    suspend fun awaitWithTimeout(timeoutMillis: Long, request: FetchRequest): Boolean {
        val deferred = ResultDeferred()
        // Each deferred stays in listeners only while its caller waits. The finally block removes
        // it whether the select completes, times out or throws.
        listeners.add(deferred)
        val select = ResultSelect(coroutineContext)
        select.onAwait(deferred.result(), ColibriStateCoroutine(2, null, 1))
        select.onRequest(request.source(), ResumeCallback(1, null, 0))
        val timeoutBlock = ResumeCallback(1, null, 1)
        TimeoutScheduler.schedule(select, Delay.of(timeoutMillis), timeoutBlock)
        return try {
            select.await() as Boolean
        } finally {
            listeners.remove(deferred)
        }
    }

    override fun close() {
        Suspension.cancel(scope, null)
    }
}
