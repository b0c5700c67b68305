/*
 * Runs one of two suspend bodies chosen by variant. Variant 0 takes an ActionScope in value, wraps
 * it with the ActionHost in fn as an ActionFunction and invokes the ActionBlock held in block.
 * Variant 1 takes a FlowCollector in value and a Throwable in block, and emits a ResultState built
 * from the StateHolder factory's create(null). invoke builds a fresh instance from its arguments
 * and starts it with Unit, and resumed lets only the first invokeSuspend run the body.
 */
package unnamed

import java.io.Serializable

// Two suspend lambdas share this class; [variant] selects which body runs.
class ResumeLambda : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    val fn: Any?
    var block: Serializable? = null
    var value: Any? = null
    var resumed: Boolean = false
    val variant: Byte

    constructor(block: ActionBlock, fn: ActionHost, completion: Continuation<*>?) : super(3, completion) {
        this.variant = 0
        this.block = block
        this.fn = fn
    }

    constructor(fn: StateHolder, completion: Continuation<*>?) : super(3, completion) {
        this.variant = 1
        this.fn = fn
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        var a: Any? = Unit
        val fn = this.fn
        val iw = CoroutineSingletons.COROUTINE_SUSPENDED

        when (variant.toInt()) {
            0 -> {
                val v = value as ActionScope?
                if (resumed) {
                    if (resumed) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        ErrorLogger.fail("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val w = block as ActionBlock
                    val hc1 = fn as ActionHost
                    val n1 = ActionFunction(hc1, v, 1.toByte())
                    // The scope is already captured in the ActionFunction, so clearing value
                    // leaves the call unaffected.
                    value = null
                    resumed = true
                    if (w.invoke(n1, this) === iw) a = iw
                }
            }
            else -> {
                if (resumed) {
                    if (resumed) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        ErrorLogger.fail("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val v = value as FlowCollector<Any?>
                    val w = block as Throwable
                    val yc = ResultState((fn as StateHolder).factory.create(null), null, null)
                    w.message
                    value = null
                    resumed = true
                    // A suspending emit returns COROUTINE_SUSPENDED, which is passed up; the
                    // resumed call then only rethrows a failed result.
                    if (v.emit(yc, this) === iw) a = iw
                }
            }
        }
        return a
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val variant = this.variant
        val a = Unit
        return when (variant.toInt()) {
            0 -> {
                val mc1 = p1 as ActionScope?
                val n1 = p2 as ActionInput?
                val ov = p3 as Continuation<Unit>?
                val cc1 = ResumeLambda(block as ActionBlock, fn as ActionHost, ov)
                cc1.value = mc1
                cc1.invokeSuspend(a)
            }
            else -> {
                val nm = p1 as FlowCollector<Any?>?
                val e = p2 as Throwable?
                val ov = p3 as Continuation<Unit>?
                val cc1 = ResumeLambda(fn as StateHolder, ov)
                // p1 and p2 go into value and block, matching the casts invokeSuspend makes for
                // this variant.
                cc1.value = nm
                cc1.block = e
                cc1.invokeSuspend(a)
            }
        }
    }
}
