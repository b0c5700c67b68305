/*
 * Gives each host a single lazily created Session and runs suspend actions in a scope where an
 * AbortException ends the run quietly instead of escaping to the caller.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

object SessionHelper {
    @JvmField
    val defaultPolicy = CaptureConfig(5)

    @JvmField
    val sharedPool = SharedPool(PoolEntry(11))

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun getOrCreateSession(owner: SessionOwner): Session {
        val host = owner.host()
        val slot = host.slot
        while (true) {
            val existing = (slot.ref as AtomicReference<*>).get() as Session?
            if (existing != null) return existing
            val context = SupervisorJob() + UiDispatchers.main.immediate
            val session = Session(host, context)
            // When two callers race, only the compare-and-set winner launches its session; the
            // loser drops its candidate unlaunched and loops to return the winner's.
            if ((slot.ref as AtomicReference<Any?>).compareAndSet(null, session)) {
                session.launch(UiDispatchers.main.immediate, block = SessionStartTask(session, null, 10))
                return session
            }
        }
    }

    @JvmStatic
    suspend fun runSuspendable(
        state: RequestContext,
        action: SuspendAction,
    ) {
        try {
            withScope(ScopedActionBlock(state, action, null, 2))
        } catch (e: AbortException) {
            // an abort ends the run normally
        }
    }
}
