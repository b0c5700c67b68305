/*
 * Provides two hand-written suspend helpers. dispatchToActive keeps awaiting pointer events on one
 * pass until it sees an event in which no change is pressed, then returns Unit. Its continuation
 * label records whether it is on the first call (0) or resuming after awaitEvent (1). collectOn
 * collects an event flow through a ContextCollector built with the caller's context.
 */
package unnamed

object ListenerDispatch {
    // Keeps awaiting events on [pass] while any change of the latest event is still pressed.
    fun dispatchToActive(scope: PointerEventScope, pass: PointerPass, completion: BaseContinuation): Any? {
        // A completion that is already a PointerWaitContinuation with its sign bit set is a
        // resumption: the bit is cleared and the continuation reused. Otherwise a new continuation
        // wraps completion.
        val continuation =
            (completion as? PointerWaitContinuation)?.takeIf { (it.label and Int.MIN_VALUE) != 0 }
                ?.also { it.label -= Int.MIN_VALUE }
                ?: PointerWaitContinuation(completion)
        var result = continuation.result
        var currentScope = scope
        var currentPass = pass
        val next = continuation.label
        // The first call inspects the event the owner already holds instead of waiting for one.
        if (next == 0) {
            ResultChecks.checkResult(result)
            val listeners = currentScope.owner.currentEvent.changes
            var index = 0
            val listenerCount = listeners.size
            // The scan stops at the first pressed change; scope and pass are saved before awaiting
            // so a resume can restore them.
            while (index < listenerCount) {
                if ((listeners[index] as PointerChange).pressed) {
                    continuation.scope = currentScope
                    continuation.pass = currentPass
                    continuation.label = 1
                    result = currentScope.awaitEvent(currentPass, continuation)
                    if (result === SuspendMarker.COROUTINE_SUSPENDED) {
                        return SuspendMarker.COROUTINE_SUSPENDED
                    }
                    break
                }
                index++
            }
            // If no change is pressed, including an empty change list, the function returns at
            // once without waiting.
            if (index == listenerCount) {
                return UnitValue.instance
            }
        } else {
            // On resume the next event arrives in result, and scope and pass are restored from the
            // continuation.
            if (next != 1) {
                ErrorLogger.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            val savedPass = continuation.pass
            val savedScope = continuation.scope
            ResultChecks.checkResult(result)
            currentScope = savedScope
            currentPass = savedPass
        }
        // Each awaited event is checked the same way. For example, events with a pressed change
        // keep the loop going, and the first event with none pressed ends it.
        while (true) {
            val listeners = (result as PointerEventData).changes
            var index = 0
            val listenerCount = listeners.size
            while (index < listenerCount) {
                if ((listeners[index] as PointerChange).pressed) {
                    continuation.scope = currentScope
                    continuation.pass = currentPass
                    continuation.label = 1
                    result = currentScope.awaitEvent(currentPass, continuation)
                    if (result === SuspendMarker.COROUTINE_SUSPENDED) {
                        return SuspendMarker.COROUTINE_SUSPENDED
                    }
                    break
                }
                index++
            }
            if (index == listenerCount) {
                return UnitValue.instance
            }
        }
    }

    // Collects [source] with [block] in the caller's coroutine context.
    fun collectOn(source: EventFlow, block: ComposableFunction, completion: CoroutineContinuation<*>): Any? {
        val collector = ContextCollector(completion.context, block, null, 0)
        val result = (source as EventFlowImpl).collect(collector, completion)
        // Any result that did not suspend is mapped to Unit.
        return if (result === SuspendMarker.COROUTINE_SUSPENDED) result else UnitValue.instance
    }
}
