/*
 * Builds a data snapshot as a resumable state machine. It reads stored data from owner and runs
 * each pending init task from holder against an InitializerScope. It then clears the task list,
 * sets the signal while holding the mutex, and asks the coordinator for the current version. The
 * result is a StoredData of the value's hash, that version and the value. state records which
 * suspension point to resume at, and the fields item, key, first, second, iterator and hash carry
 * locals across suspensions, holding different objects in different phases.
 */
package unnamed

import java.io.Serializable

class CollectFlowCoroutine(
    val owner: DataStoreCore,
    val holder: InitTaskHolder,
    completion: CoroutineContinuation<*>?,
) : SuspendLambdaBase(1, completion), UnaryFunction {

    /**
     * Resume point: 0 starts, 1 follows readData, 2 follows a suspended init task, 3 follows the
     * lock, 4 follows currentVersion; any other value fails.
     */
    var state: Byte = 0
    var hash: Int = 0
    /**
     * Phase 1 stores mutex, signal and target in item, key and first/second; phase 2 adds the
     * scope in second and the task iterator; phase 3 stores signal, current and mutex; phase 4
     * keeps the final value.
     */
    var item: Any? = null
    var key: Serializable? = null
    var first: Any? = null
    var second: Any? = null
    var iterator: Iterator<*>? = null

    /**
     * Each invoke starts a fresh copy at state 0, so one instance is never re-entered from the
     * start.
     */
    override fun invoke(completion: Any?): Any? =
        CollectFlowCoroutine(owner, holder, completion as CoroutineContinuation<*>?).invokeSuspend(UnitValue.instance)

    // Steps: read the stored data, run the init tasks, lock and mark done, then read the version.
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val phase = state.toInt()
        val payloadHash: Int
        val resultValue: Any?
        val versionResult: Any?
        if (phase == 4) {
            // Phase 4 restores the hash and value saved before currentVersion suspended; result is
            // the version.
            payloadHash = hash
            resultValue = item
            ResultChecks.checkResult(result)
            versionResult = result
        } else {
            val mutex: MutexLock
            val signal: BooleanHolder
            val current: ObjectHolder
            // Phase 3 resumes after the lock was acquired, going straight to setting the signal.
            if (phase == 3) {
                mutex = first as MutexLock
                current = key as ObjectHolder
                signal = item as BooleanHolder
                ResultChecks.checkResult(result)
            } else {
                var handlers: Iterator<*>? = null
                val scope: InitializerScope
                // Phase 2 continues the saved iterator, so only the init tasks not yet run are
                // invoked.
                if (phase == 2) {
                    handlers = iterator
                    scope = second as InitializerScope
                    current = first as ObjectHolder
                    signal = key as BooleanHolder
                    mutex = item as MutexLock
                    ResultChecks.checkResult(result)
                } else {
                    val target: ObjectHolder
                    val signalToken: Any?
                    if (phase == 1) {
                        // Phase 1 resumes with the StoredData that readData produced as result.
                        target = second as ObjectHolder
                        current = first as ObjectHolder
                        signal = key as BooleanHolder
                        mutex = item as MutexLock
                        ResultChecks.checkResult(result)
                        signalToken = result
                    } else if (phase == 0) {
                        ResultChecks.checkResult(result)
                        // target serves as both the data holder and current; all three objects are
                        // saved before readData so a resume can restore them.
                        val newMutex = MutexLockImpl()
                        signal = BooleanHolder()
                        target = ObjectHolder()
                        item = newMutex
                        key = signal
                        first = target
                        second = target
                        state = 1
                        signalToken = owner.readData(true, this)
                        if (signalToken === suspended) {
                            return suspended
                        }
                        mutex = newMutex
                        current = target
                    } else {
                        ErrorLogger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    target.value = (signalToken as StoredData).value
                    scope = InitializerScope(mutex, signal, current, owner)
                    // A null task list skips the loop and goes straight to clearing and locking.
                    val tasks = holder.initTasks as List<*>?
                    if (tasks != null) {
                        handlers = (tasks as Iterable<*>).iterator()
                    }
                }
                if (handlers != null) {
                    while (handlers.hasNext()) {
                        val handler = handlers.next() as ComposableFunction
                        item = mutex
                        key = signal
                        first = current
                        second = scope
                        iterator = handlers
                        // state is set to 2 before every call so a suspended task resumes back
                        // into this loop with the same iterator.
                        state = 2
                        if (handler.invoke(scope, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Clearing initTasks means a later run with the same holder finds no tasks to run.
                holder.initTasks = null
                item = signal
                key = current
                first = mutex
                second = null
                iterator = null
                state = 3
                // If lock suspends, state 3 makes the resume continue at the try block.
                if ((mutex as MutexLockImpl).lock(this) === suspended) {
                    return suspended
                }
            }
            // The finally block releases the mutex even when setting the signal throws.
            try {
                signal.value = true
            } finally {
                (mutex as MutexLockImpl).unlock(null)
            }
            resultValue = current.value
            // A null value gives hash 0.
            payloadHash = resultValue?.hashCode() ?: 0
            val resultCollector = owner.coordinator()
            item = resultValue
            key = null
            first = null
            hash = payloadHash
            state = 4
            versionResult = resultCollector.currentVersion(this)
            if (versionResult === suspended) {
                return suspended
            }
        }
        // Example: value "a" with version 3 yields StoredData("a".hashCode(), 3, "a").
        val version = (versionResult as Number).toInt()
        return StoredData(payloadHash, version, resultValue)
    }
}
