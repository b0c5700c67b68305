/*
 * Runs a fling as a resumable state machine. The first invocation builds a FlingBlock from the
 * owner and the given scroll state, then starts the owner's fling behavior. When the fling
 * finishes, directly or after resuming, its result is stored as a float in the initial holder.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FlingCoroutine(
    val owner: ScrollOwner,
    val initialValue: FloatHolder,
    val velocity: Float,
    continuation: Continuation<*>?
) : SuspendLambdaBase(3, continuation), ContentBuilder {
    var velocityHolder: FloatHolder? = null
    var started: Boolean = false
    var scrollState: ScrollState? = null

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val create: FlingCoroutine =
            FlingCoroutine(owner, initialValue, velocity, p3 as Continuation<*>?)
        create.scrollState = p1 as ScrollState?
        return create.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val state = scrollState
        var fling: Any?
        val holder: FloatHolder
        // started selects the resume path. velocityHolder keeps the holder across suspension,
        // because scrollState is cleared before the fling starts.
        if (started) {
            holder = velocityHolder!!
            throwOnFailure(result)
            fling = result
        } else {
            throwOnFailure(result)
            val block = FlingBlock(owner, state, 0)
            val behavior = owner.resolvedFlingBehavior
            scrollState = null
            holder = initialValue
            velocityHolder = holder
            started = true
            fling = behavior.fling(block, velocity, this)
            // A suspended fling returns the marker, and this object is later resumed with the
            // fling's result.
            if (fling === COROUTINE_SUSPENDED) {
                return fling
            }
        }
        holder.value = (fling as Number).toFloat()
        return Unit
    }
}
