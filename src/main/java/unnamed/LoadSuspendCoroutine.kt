/*
 * Runs a restricted suspend lambda whose receiver is a PointerEventScope. On the first run it
 * calls PointerHandlers.await with that receiver and source, and returns the value or suspends. On
 * resume it returns the delivered result.
 */
package unnamed

class LoadSuspendCoroutine(
    val source: PointerPass,
    completion: CoroutineContinuation<*>?,
) : RestrictedSuspendLambdaBase(2, completion), ComposableFunction {

    /**
     * Holds the receiver passed to create; it is read back as a PointerEventScope.
     */
    var session: CoroutineContinuation<*>? = null
    var resumed: Boolean = false

    override fun create(completion: CoroutineContinuation<*>, value: Any?): CoroutineContinuation<*> {
        val coroutine = LoadSuspendCoroutine(source, completion)
        coroutine.session = value as CoroutineContinuation<*>?
        return coroutine
    }

    override fun invoke(receiver: Any?, continuation: Any?): Any? =
        (create(continuation as CoroutineContinuation<*>, receiver as PointerEventScope?) as LoadSuspendCoroutine).invokeSuspend(UnitValue.instance)

    override fun invokeSuspend(result: Any?): Any? {
        val continuation = session as PointerEventScope?
        return if (resumed) {
            ResultChecks.checkResult(result)
            result
        } else {
            ResultChecks.checkResult(result)
            // The receiver is dropped from the field before the call, and the local continuation
            // keeps it for this call only.
            session = null
            resumed = true
            val deferredResult = PointerHandlers.await(continuation, source, this)
            if (deferredResult == SuspendMarker.COROUTINE_SUSPENDED) {
                SuspendMarker.COROUTINE_SUSPENDED
            } else {
                deferredResult
            }
        }
    }
}
