/*
 * Moves an animated Dp value to a target as a hand-built suspend lambda. invoke() makes a fresh
 * copy through create() and runs its invokeSuspend. label records which suspending call, snapTo or
 * animateInternal, is pending, so a resume only checks the result and continues to the final
 * store. stateHolder receives initialState only after that step finishes, and not when the value
 * already equals target.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend lambda that brings the value of [host] to [target], snapping when [animated] is false
 * and animating from the current [stateHolder] value otherwise, then stores [initialState] in
 * [stateHolder].
 */
class ZoomLambda(
    @JvmField val host: AnimationStateHolder,
    @JvmField val target: Float,
    @JvmField val animated: Boolean,
    @JvmField val initialState: StateValue,
    @JvmField val stateHolder: MutableState<StateValue>,
    completion: Continuation<*>?,
    @JvmField val mode: Byte,
) : SuspendLambdaBase(2, completion),
    SuspendAction<CoroutineScope?, Continuation<Unit>?, Any?> {

    /** Resume point: 0 before start, 1 after snapping, 2 after animating. */
    @JvmField
    var label: Byte = 0

    override fun create(p1: Continuation<*>?, p2: Any?): Continuation<*> {
        return when (mode.toInt()) {
            0 -> ZoomLambda(host, target, animated, initialState, stateHolder, p1, 0)
            else -> ZoomLambda(host, target, animated, initialState, stateHolder, p1, 1)
        }
    }

    override fun invoke(p1: CoroutineScope?, p2: Continuation<Unit>?): Any? {
        return (create(p2, p1) as ZoomLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(input: Any?): Any? {
        val state = COROUTINE_SUSPENDED
        if (label.toInt() == 0) {
            ResultChecks.throwOnFailure(input)
            // If the current Dp already equals target, it returns Unit at once and leaves
            // stateHolder unchanged.
            if (Dp.areEqual((host.valueState.value as Dp).value, target)) {
                return Unit
            }

            if (!animated) {
                val result = Dp(target)
                // label is set before the call so that, if snapTo suspends, the resume lands in
                // the else branch below.
                label = 1
                val snapResult = host.snapTo(this, result)
                if (snapResult === state) {
                    return state
                }
            } else {
                val current = stateHolder.value
                label = 2
                // The animation starts from stateHolder's current value and heads to target; label
                // 2 marks this path for the resume.
                val outcome = Animations.animateInternal(
                    host, target,
                    current,
                    initialState, this,
                )
                if (outcome === state) {
                    return state
                }
            }
        } else {
            // Any label other than 1 or 2 on resume means invokeSuspend ran without a pending
            // call, which is reported as an illegal state.
            if (label.toInt() != 1 && label.toInt() != 2) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(input)
        }

        // Reached both when the snap or animation finishes at once and after a resume.
        stateHolder.value = initialState
        return Unit
    }
}
