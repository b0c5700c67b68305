/*
 * Runs a restricted suspend lambda whose receiver is a PointerEventScope. On the first run it
 * passes that receiver together with scope, hostState, callback and owner to
 * PointerHandlers.handle. Whatever the handler returns, except suspension, the lambda completes
 * with Unit, both directly and on resume.
 */
package unnamed

class RequestRunCoroutine(
    val scope: TaskScope,
    val hostState: HostState,
    val callback: ErrorHandler,
    val owner: OwnerNode,
    completion: CoroutineContinuation<*>?,
) : RestrictedSuspendLambdaBase(2, completion), ComposableFunction {

    /**
     * Holds the receiver given to create until the first run reads it and clears it.
     */
    var session: CoroutineContinuation<*>? = null
    var resumed: Boolean = false

    override fun create(completion: CoroutineContinuation<*>, value: Any?): CoroutineContinuation<*> {
        val coroutine = RequestRunCoroutine(scope, hostState, callback, owner, completion)
        coroutine.session = value as CoroutineContinuation<*>?
        return coroutine
    }

    override fun invoke(receiver: Any?, continuation: Any?): Any? =
        (create(continuation as CoroutineContinuation<*>, receiver as PointerEventScope?) as RequestRunCoroutine).invokeSuspend(UnitValue.instance)

    override fun invokeSuspend(result: Any?): Any? {
        val continuation = session as PointerEventScope?
        return if (resumed) {
            ResultChecks.checkResult(result)
            // The handler's resumed value is discarded, and Unit is returned.
            UnitValue.instance
        } else {
            ResultChecks.checkResult(result)
            session = null
            resumed = true
            // resumed is set before the call, so a later resumption takes the Unit branch.
            if (PointerHandlers.handle(continuation, scope, hostState, callback, owner, this) == SuspendMarker.COROUTINE_SUSPENDED) {
                SuspendMarker.COROUTINE_SUSPENDED
            } else {
                UnitValue.instance
            }
        }
    }
}
