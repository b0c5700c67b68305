/*
 * Runs connection work for a controller as a hand-built suspend lambda. invoke() makes a fresh
 * copy through create() and runs its invokeSuspend. In mode 0 that copy starts collecting the
 * shared event flow and always reports suspension. In the other mode it runs ConnectTask through
 * SuspendableFlow.runScoped, returning COROUTINE_SUSPENDED if that suspends and Unit when it
 * completes. The started flag separates the first run from a later resume.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Mode 0 collects the shared event flow with a [Runnable2] for [controller];
 * any other mode runs a [ConnectTask] for [controller] in its own scope.
 */
class ConnectLambda(
    @JvmField val controller: ConnectController,
    completion: Continuation<*>?,
    @JvmField val mode: Byte,
) : SuspendLambdaBase(2, completion),
    SuspendAction<CoroutineScope?, Continuation<Unit>?, Any?> {

    override fun create(p1: Continuation<*>?, p2: Any?): Continuation<*> {
        return when (mode.toInt()) {
            0 -> ConnectLambda(controller, p1, 0)
            else -> ConnectLambda(controller, p1, 1)
        }
    }

    override fun invoke(p1: CoroutineScope?, p2: Continuation<Unit>?): Any? {
        if (mode.toInt() == 0) {
            (create(p2, p1) as ConnectLambda).invokeSuspend(Unit)
            return COROUTINE_SUSPENDED
        } else {
            return (create(p2, p1) as ConnectLambda).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(input: Any?): Any? {
        val state = COROUTINE_SUSPENDED
        if (mode.toInt() == 0) {
            if (started) {
                if (!started) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    // On resume a failed result is rethrown; a successful resume in mode 0 is not
                    // expected and goes to Errors.unreachable.
                    ResultChecks.throwOnFailure(input)
                    Errors.unreachable()
                }
                return null
            }
            ResultChecks.throwOnFailure(input)
            start()
            return state
        } else {
            if (started) {
                if (!started) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(input)
            } else {
                ResultChecks.throwOnFailure(input)
                // Set before runScoped so that a resume after suspension takes the branch above
                // and just returns Unit.
                started = true
                val r = SuspendableFlow.runScoped(
                    ConnectTask(controller, null),
                    this,
                )
                if (r === state) {
                    return state
                }
            }
        }
        return Unit
    }

    /** Set once the lambda has started running. */
    @JvmField
    var started: Boolean = false

    private fun start() {
        val flow = ServiceLocator.events.flow as EventFlow
        val collector = Runnable2(controller, 2)
        // Marked started before collect, so a resume in mode 0 takes the resume branch instead of
        // collecting again.
        started = true
        EventFlow.collect(flow, collector, this)
    }
}
