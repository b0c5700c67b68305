/*
 * Runs a suspend lambda whose behaviour depends on kind. For kind 0 it animates an AnimatedValue
 * to 1.0f and then sets FadeState.finished, but only when both enabled and animate are true. For
 * kind 1 it passes the two flags to x40.a and waits for it to finish. Each invoke creates a fresh
 * copy through create and starts it, and started tells a resumption apart from the first run.
 */
package unnamed

import dramerex.x40

class DelayedInvokeCoroutine : SuspendLambdaBase, ComposableFunction {
    val source: Any
    val enabled: Boolean
    val animate: Boolean
    /**
     * Set before the suspending call, so a resume skips straight to the finishing steps.
     */
    var started: Boolean = false
    // 0 = animate the value, 1 = hand the flags to x40
    val kind: Byte

    /**
     * This constructor sets kind 0, so source must be an AnimatedValue.
     */
    constructor(enabled: Boolean, animate: Boolean, source: AnimatedValue, completion: CoroutineContinuation<*>) : super(2, completion) {
        kind = 0
        this.enabled = enabled
        this.animate = animate
        this.source = source
    }

    /**
     * This constructor sets kind 1, so source must be an x40.
     */
    constructor(source: x40, enabled: Boolean, animate: Boolean, completion: CoroutineContinuation<*>) : super(2, completion) {
        kind = 1
        this.source = source
        this.enabled = enabled
        this.animate = animate
    }

    /**
     * The copy keeps both flags and casts source back to the type that matches kind; value is
     * ignored.
     */
    override fun create(completion: CoroutineContinuation<*>, value: Any?): CoroutineContinuation<*> = when (kind) {
        0.toByte() -> DelayedInvokeCoroutine(enabled, animate, source as AnimatedValue, completion)
        else -> DelayedInvokeCoroutine(source as x40, enabled, animate, completion)
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(continuation as CoroutineContinuation<*>, scope as TaskScope) as DelayedInvokeCoroutine).invokeSuspend(UnitValue.instance)

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0.toByte() -> {
                if (started) {
                    ResultChecks.checkResult(result)
                } else {
                    ResultChecks.checkResult(result)
                    // If either flag is false the animation is skipped and FadeState.finished is
                    // left untouched.
                    if (!enabled || !animate) {
                        return UnitValue.instance
                    }
                    val targetValue = 1.0f
                    val animationSpec = AnimationSpecs.createTween(400, 2, EasingDefaults.easing)
                    started = true
                    if (AnimatedValue.animateTo(source as AnimatedValue, targetValue, animationSpec, null, this, 12) == SuspendMarker.COROUTINE_SUSPENDED) {
                        return SuspendMarker.COROUTINE_SUSPENDED
                    }
                }
                // Reached either directly, when the animation did not suspend, or on resume after
                // it completes.
                FadeState.finished = true
                return UnitValue.instance
            }
            else -> {
                if (started) {
                    ResultChecks.checkResult(result)
                } else {
                    ResultChecks.checkResult(result)
                    val target = source as x40
                    started = true
                    // Unlike kind 0, the call is made whatever values enabled and animate have.
                    if (x40.a(target, enabled, animate, this) == SuspendMarker.COROUTINE_SUSPENDED) {
                        return SuspendMarker.COROUTINE_SUSPENDED
                    }
                }
                return UnitValue.instance
            }
        }
    }
}
