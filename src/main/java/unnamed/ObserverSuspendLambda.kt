/*
 * Performs one state change on an ObserverHost as a two-argument suspend lambda, with caseIndex
 * choosing the change. The first invocation checks the incoming result, sets started and calls the
 * chosen host method with itself as the continuation. If that method suspends, the suspended
 * marker is passed on. A later resume only checks its result and returns the unit value. Indices
 * outside 0..9 are turned into 10 by create, so they fall into the hide branch.
 */
package unnamed

class ObserverSuspendLambda(
    @JvmField val host: ObserverHost,
    completion: TaskContinuation?,
    @JvmField val caseIndex: Byte
) : SuspendLambdaBase(2, completion), TwoArgFunction {

    @JvmField
    var started: Boolean = false

    override fun create(
        completion: TaskContinuation?,
        value: Any?
    ): TaskContinuation = ObserverSuspendLambda(host, completion, if (caseIndex in 0..9) caseIndex else 10.toByte())

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? = (create(p2 as TaskContinuation?, p1 as TaskScope?) as ObserverSuspendLambda).invokeSuspend(UnitMarker.VALUE)

    override fun invokeSuspend(
        result: Any?
    ): Any? {
        val zg = ObserverState.Expanded
        var a: Any? = UnitMarker.VALUE
        val h = host
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        when (caseIndex.toInt()) {
            // For 2 and 4, the host is first asked through confirmValueChange whether it accepts
            // Expanded. Only if it does will it animate to Expanded with its animationSpec;
            // otherwise the lambda completes at once with unit.
            2, 4 -> {
                if (started) {
                    if (started) {
                        ResultUtils.checkResult(result)
                    } else {
                        IllegalState.fail("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    ResultUtils.checkResult(result)
                    started = true
                    var o1: Any? = a
                    if (h.confirmValueChange.invoke(zg) as Boolean) {
                        o1 = h.animateTo(zg, h.animationSpec, this)
                        // When animateTo finishes without suspending, unit is reported instead of
                        // the value animateTo returned.
                        if (o1 !== suspended) {
                            o1 = a
                        }
                    }
                    if (o1 === suspended) {
                        a = suspended
                    }
                }
                return a
            }

            7 -> {
                if (started) {
                    if (started) {
                        ResultUtils.checkResult(result)
                    } else {
                        IllegalState.fail("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    ResultUtils.checkResult(result)
                    // For 7, show is called only while the current value is Hidden. In any other
                    // state, started stays false and unit is returned without calling the host.
                    if ((h.draggableState.currentValue as ValueHolder).value as ObserverState == ObserverState.Hidden) {
                        started = true
                        if (h.show(this) === suspended) {
                            a = suspended
                        }
                    }
                }
                return a
            }

            // For 3, show is called whatever the current state is.
            3 -> {
                if (started) {
                    if (started) {
                        ResultUtils.checkResult(result)
                    } else {
                        IllegalState.fail("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    ResultUtils.checkResult(result)
                    started = true
                    if (h.show(this) === suspended) {
                        a = suspended
                    }
                }
                return a
            }

            // Indices 0, 5 and 9 call partialExpand.
            0, 5, 9 -> {
                if (started) {
                    if (started) {
                        ResultUtils.checkResult(result)
                    } else {
                        IllegalState.fail("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    ResultUtils.checkResult(result)
                    started = true
                    if (h.partialExpand(this) === suspended) {
                        a = suspended
                    }
                }
                return a
            }

            else -> {
                // Every remaining index, including 1, 6, 8 and the clamped 10, hides the host.
                if (started) {
                    if (started) {
                        ResultUtils.checkResult(result)
                    } else {
                        IllegalState.fail("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    ResultUtils.checkResult(result)
                    started = true
                    if (h.hide(this) === suspended) {
                        a = suspended
                    }
                }
                return a
            }
        }
    }
}
