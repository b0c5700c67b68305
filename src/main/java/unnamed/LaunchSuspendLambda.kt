/*
 * Hands a LaunchAction for a request to the owner's dispatcher as a two-argument suspend lambda,
 * then finishes with the unit value when it is resumed.
 */
package unnamed

class LaunchSuspendLambda(
    @JvmField val owner: LaunchOwner,
    @JvmField val request: LaunchRequest,
    completion: TaskContinuation?,
    @JvmField val caseIndex: Byte
) : SuspendLambdaBase(2, completion), TwoArgFunction {

    override fun create(
        completion: TaskContinuation?,
        value: Any?
    ): TaskContinuation = LaunchSuspendLambda(owner, request, completion, if (caseIndex in 0..2) caseIndex else 3.toByte())

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? = (create(p2 as TaskContinuation?, p1 as TaskScope?) as LaunchSuspendLambda).invokeSuspend(UnitMarker.VALUE)

    @JvmField
    var started: Boolean = false

    override fun invokeSuspend(
        result: Any?
    ): Any? {
        var o1: Any? = null
        val a = UnitMarker.VALUE
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        // A caseIndex outside 0..2 becomes 3, as it also does in create, so every label passed on
        // lies in 0..3; for example, 5 becomes 3.
        val label: Byte = if (caseIndex in 0..2) caseIndex else 3.toByte()
        if (started) {
            if (started) {
                ResultUtils.checkResult(result)
                o1 = a
            } else {
                IllegalState.fail("call to 'resume' before 'invoke' with coroutine")
            }
        } else {
            ResultUtils.checkResult(result)
            val z = owner.dispatcher
            val action = LaunchAction(request, label)
            // This is marked before collect is called so that the resume triggered by that call
            // takes the finishing branch.
            started = true
            Dispatcher.collect(z, action, this)
            o1 = suspended
        }
        return o1
    }
}
