/*
 * Walks a chain of slots in a TreeSource node as a restricted suspend sequence and hands each
 * slot's value to a YieldScope. The first run starts at the node's head and reads the node's links
 * array. Each step records the slot in collector.current, yields the slot's value, stores the next
 * slot index and its working references in fields, and then suspends. A resume reloads those
 * fields instead of the constructor arguments, so the walk carries on from where it stopped.
 */
package unnamed

class IterateSuspendLambda(
    @JvmField val source: TreeSource,
    @JvmField val collector: TreeCollector,
    completion: TaskContinuation?
) : RestrictedSuspendBase(2, completion), TwoArgFunction {

    lateinit var holder: TreeCollector
    lateinit var tree: TreeSource
    lateinit var slots: LongArray

    @JvmField
    var index: Int = 0

    @JvmField
    var resumed: Boolean = false

    lateinit var receiver: TaskContinuation

    override fun create(
        completion: TaskContinuation?,
        value: Any?
    ): TaskContinuation {
        val m = IterateSuspendLambda(source, collector, completion)
        m.receiver = value as TaskContinuation
        return m
    }

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        val qb = p1 as YieldScope?
        return (create(p2 as TaskContinuation?, qb) as IterateSuspendLambda).invokeSuspend(UnitMarker.VALUE)
    }

    override fun invokeSuspend(
        result: Any?
    ): Any? {
        val y = resumed
        val x: Int
        val w: LongArray
        val v: TreeSource
        val u: TreeCollector
        val qb: YieldScope

        if (y) {
            if (!y) {
                IllegalState.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            x = this.index
            w = this.slots
            v = this.tree
            u = this.holder
            qb = this.receiver as YieldScope
            ResultUtils.checkResult(result)
        } else {
            ResultUtils.checkResult(result)
            qb = this.receiver as YieldScope
            v = source
            val b = v.node
            w = b.links
            x = b.head
            u = collector
        }
        // Int.MAX_VALUE marks the end of the chain, so reaching it finishes the sequence with the
        // unit value instead of suspending.
        if (x == Int.MAX_VALUE) {
            return UnitMarker.VALUE
        } else {
            // The next slot index is packed into bits 31..61 of the link word
            val i = (w[x] shr 31 and 0x7fffffffL).toInt()

            u.current = x
            val o1 = v.node.values[x]
            this.receiver = qb
            this.holder = u
            this.tree = v
            this.slots = w
            this.index = i
            // This flag is set before yielding so that the next invokeSuspend call takes the
            // resume branch and reads index, which already holds the following slot.
            this.resumed = true
            qb.yieldValue(o1, this)
            return CoroutineSignal.COROUTINE_SUSPENDED
        }
    }
}
