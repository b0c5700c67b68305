/*
 * Runs a two-argument suspend lambda that fetches from repo.store() using params and key, then
 * returns the awaited value. kind chooses between fetch, awaited through
 * DeferredValueImpl.awaitValue, and fetchDeferred, awaited through await. Each invoke creates a
 * fresh copy with the same kind and runs it from the start.
 */
package unnamed

class ContextMapCoroutine(
    val repo: DataRepository,
    completion: CoroutineContinuation<*>?,
    val params: Map<*, *>,
    val key: RequestKey,
    // 0 = await the fetched value, 1 = await the deferred fetch
    val kind: Byte,
) : SuspendLambdaBase(2, completion), ComposableFunction {
    /**
     * Set before awaiting, so that a resumption returns the delivered result instead of fetching
     * again.
     */
    var started = false

    /**
     * value is ignored; the copy only carries over repo, params, key and kind.
     */
    override fun create(completion: CoroutineContinuation<*>, value: Any?): CoroutineContinuation<*> =
        when (kind) {
            0.toByte() -> ContextMapCoroutine(repo, completion, params, key, 0)
            else -> ContextMapCoroutine(repo, completion, params, key, 1)
        }

    override fun invoke(scope: Any?, continuation: Any?): Any? = when (kind) {
        0.toByte() -> (create(continuation as CoroutineContinuation<*>, scope as TaskScope?) as ContextMapCoroutine).invokeSuspend(UnitValue.instance)
        else -> (create(continuation as CoroutineContinuation<*>, scope as TaskScope?) as ContextMapCoroutine).invokeSuspend(UnitValue.instance)
    }

    override fun invokeSuspend(result: Any?): Any? = when (kind) {
        0.toByte() -> {
            if (started) {
                // On resume the awaited value arrives as result and is returned unchanged.
                ResultChecks.checkResult(result)
                result
            } else {
                ResultChecks.checkResult(result)
                // The fetch result must be a DeferredValueImpl, or the cast throws.
                val token = repo.store().fetch(params, key)
                started = true
                val awaited = (token as DeferredValueImpl).awaitValue(this)
                if (awaited === SuspendMarker.COROUTINE_SUSPENDED) {
                    SuspendMarker.COROUTINE_SUSPENDED
                } else {
                    awaited
                }
            }
        }
        else -> {
            if (started) {
                ResultChecks.checkResult(result)
                result
            } else {
                ResultChecks.checkResult(result)
                // kind 1 awaits the object returned by fetchDeferred directly.
                val listening = repo.store().fetchDeferred(params, key)
                started = true
                val awaited = listening.await(this)
                if (awaited === SuspendMarker.COROUTINE_SUSPENDED) {
                    SuspendMarker.COROUTINE_SUSPENDED
                } else {
                    awaited
                }
            }
        }
    }
}
