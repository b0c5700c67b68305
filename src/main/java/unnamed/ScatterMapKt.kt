/*
 * Provides multi-value helpers on ValueMap, where a key holds either a single value or, once it
 * has more than one, a ValueSet. put grows a key's entry from one value to a set, while remove and
 * removeValue shrink it and drop the key when nothing is left. sleepFor runs a SleepBlock through
 * a SleepTarget and wraps the converted result.
 */
package unnamed

fun createMap(): ValueMap {
    ScatterConstants.emptyMetadata
    return ValueMap()
}

fun ValueMap.put(key: Any?, value: Any?) {
    val index = findInsertIndex(key)
    // findInsertIndex signals a missing key with a negative, bit-inverted slot index, which the
    // branch below turns back with inv().
    val unwrapped = index < 0

    val v = if (unwrapped) null else values[index]

    val new = when {
        v == null -> value
        v is ValueSet -> {
            v.add(value)
            v
        }

        // A second distinct instance, compared by identity, turns the entry into a ValueSet. For
        // example, put(k, a) then put(k, b) stores {a, b}, while putting a again keeps a alone.
        v !== value -> ValueSet().also {
            it.add(v)
            it.add(value)
        }

        else -> v
    }

    if (unwrapped) {
        val idx = index.inv()

        keys[idx] = key
        values[idx] = new
    } else {
        values[index] = new
    }
}

fun ValueMap.remove(key: Any?, value: Any?): Boolean {
    val v = lookup(key) ?: return false

    if (v is ValueSet) {
        val removed = v.remove(value)
        if (removed && v.isEmpty()) {
            removeKey(key)
        }
        return removed
    } else if (v == value) {
        removeKey(key)
        return true
    }

    return false
}

fun ValueMap.removeValue(value: Any?) {
    val m = metadata
    val l = m.size - 2
    for (i in 0..l) {
        var slot = m[i]

        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
            // Gives eight slots per metadata word, except for the last word scanned, which covers
            // seven. For i < l the shifted term is 0, and for i == l it is 1.
            val s = 8 - ((i - l).inv() ushr 31)
            var j = 0
            while (j < s) {
                // A low byte below 128 marks an occupied slot; all other slots are skipped.
                if ((slot and 0xFFL) < 128L) {
                    val index = (i shl 3) + j
                    val v = values[index]
                    val empty: Boolean
                    if (v is ValueSet) {
                        v.remove(value)
                        empty = v.isEmpty()
                    } else {
                        empty = v === value
                    }
                    if (empty) {
                        removeValueAt(index)
                    }
                }
                j++
                slot = slot shr 8
            }
            if (s != 8) {
                return
            }
        }
    }
}

@JvmField
val emptyMarker = ScatterMarker()

fun sleepFor(monitor: SleepTarget, amount: Long, caller: FrameContinuation): Any? {
    // A continuation whose label has the sign bit set is being resumed, so it is reused after that
    // bit is cleared. Any other caller gets a fresh SleepContinuation.
    val continuation = if (caller is SleepContinuation && (caller.label and Int.MIN_VALUE) != 0) {
        caller.label = caller.label - Int.MIN_VALUE
        caller
    } else {
        SleepContinuation(caller)
    }
    val state = continuation.result
    val label = continuation.label
    val result: SleepResult
    val target: SleepTarget
    if (label != 0) {
        if (label != 1) {
            IllegalState.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        result = continuation.holder
        target = continuation.target
        ResultUtils.checkResult(state)
    } else {
        ResultUtils.checkResult(state)
        result = SleepResult()
        val sleep = SleepBlock(monitor, amount, result, null)
        continuation.target = monitor
        continuation.holder = result
        // Label 1 is stored before perform so that a later resume restores target and holder
        // instead of starting over.
        continuation.label = 1
        val outcome = monitor.perform(SleepPriority.Default, sleep, continuation)
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        if (outcome === suspended) {
            return suspended
        }
        target = monitor
    }
    val converted = target.convert(result.value)
    return PackedValue(converted)
}
