/*
 * Runs one of two suspend bodies for a TransformingFlow owner, chosen by variant. Variant 0 passes
 * the stored value and source to owner.transform; variant 1 collects owner.upstream into a
 * ForwardingCollector built from the scope held in value. invoke casts its arguments, gets a fresh
 * instance from create and starts it with Unit, so per-call state lives in that copy. The resumed
 * flag makes the first invokeSuspend run the body and any later one only rethrow a failed result.
 * COROUTINE_SUSPENDED from the callee is passed back so the caller suspends.
 */
package unnamed

// Two suspend lambdas share this class; [variant] selects which body runs.
class CollectLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    var value: Any? = null
    val owner: TransformingFlow
    val source: FlowCollector<Any?>
    val variant: Byte
    /**
     * False until the first invokeSuspend runs a body; after that, a resumption only rethrows a
     * failed result and returns Unit.
     */
    var resumed: Boolean = false

    // Variant 0: passes the stored value to the owner's transform
    constructor(owner: TransformingFlow, source: FlowCollector<Any?>, value: Any?, completion: Continuation<*>?) : super(2, completion) {
        this.variant = 0
        this.owner = owner
        this.source = source
        this.value = value
    }

    // Variant 1: collects the owner's upstream flow
    constructor(owner: TransformingFlow, source: FlowCollector<Any?>, completion: Continuation<*>?) : super(2, completion) {
        this.variant = 1
        this.owner = owner
        this.source = source
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        var a: Any? = Unit
        val iw = CoroutineSingletons.COROUTINE_SUSPENDED

        when (variant) {
            0.toByte() -> {
                if (resumed) {
                    if (resumed) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        ErrorLogger.fail("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val e = owner.transform
                    val v = value
                    resumed = true
                    // If transform suspends, COROUTINE_SUSPENDED is returned so the caller
                    // suspends and later resumes this instance with resumed already true.
                    if (e.invoke(source, v, this) === iw) a = iw
                }
            }
            else -> {
                val v = value as CoroutineScope?
                if (resumed) {
                    if (resumed) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        ErrorLogger.fail("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val jv = jv3()
                    val w: UpstreamFlow = owner
                    val d = w.upstream
                    val ei = ForwardingCollector(jv, v, w, source, 0.toByte())
                    // The scope already lives in v and in the forwarding collector, so clearing
                    // the field does not change what is collected.
                    value = null
                    resumed = true
                    if (d.collect(ei, this) === iw) a = iw
                }
            }
        }
        return a
    }

    override fun create(completion: Continuation<*>?, value: Any?): Continuation<Unit> {
        val variant = this.variant
        val x = this.source
        val w = this.owner

        return when (variant) {
            0.toByte() -> {
                CollectLambda(w, x, this.value, completion)
            }
            else -> {
                // Variant 1 takes the scope from the argument rather than copying this.value,
                // while variant 0 copies the stored value.
                val ci = CollectLambda(w, x, completion)
                ci.value = value
                ci
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val a = Unit
        val hw = p1 as CoroutineScope?
        val ov = p2 as Continuation<Unit>?

        return when (variant) {
            0.toByte() -> {
                (create(ov, hw) as CollectLambda).invokeSuspend(a)
            }
            else -> {
                (create(ov, hw) as CollectLambda).invokeSuspend(a)
            }
        }
    }
}
