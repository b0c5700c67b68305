/*
 * Packs nine suspend lambda bodies into one continuation class. kind picks the body: 0 to 7, with
 * any other value taking the default branch. label records where that body resumes. invoke builds
 * a fresh instance through create or a constructor and starts it with invokeSuspend, which reads
 * label, restores what it needs from savedLock, savedValue, argument, receiver and target, and
 * runs until the next suspension. Before each suspending call a body writes the values it will
 * need back into those fields and advances label, so a later resume can rebuild its locals. Most
 * bodies take a mutex and release it on both the normal and the throwing path.
 */
package unnamed

import dramerex.`is`
import dramerex.g7
import dramerex.j21
import dramerex.jf2
import dramerex.l74
import dramerex.ma3
import dramerex.vx2
import dramerex.xw2
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Several suspend lambdas sharing one class; [kind] selects the body and [label] is the resume point.
 * The remaining fields hold captured values and values kept across suspension points.
 */
class PreloadCoroutine : SuspendLambdaBase, SuspendAction {
    /**
     * Across suspensions this holds the mutex the body has taken or will release. Kind 2 keeps its
     * read observer here instead, and kind 7 keeps the manager.
     */
    @JvmField
    var savedLock: Any? = null

    /**
     * Resume point of the current body; 0 means the body has not started yet. Each body sets it
     * just before the suspending call whose result the next invokeSuspend must check, and any
     * value a body does not handle ends in an illegal-state failure.
     */
    @JvmField
    var label: Byte = 0

    /**
     * Second slot for values kept across a suspension, such as the block in kind 0, the channel in
     * kind 2, the open helper in kind 3, the owner in kind 4 or the l74 value in kind 5.
     */
    @JvmField
    var savedValue: Any? = null

    /**
     * Fixed at construction; it selects the body in create, invoke and invokeSuspend, and create
     * passes it on so a restarted lambda runs the same body.
     */
    @JvmField
    val kind: Byte

    /**
     * Holds the lambda's parameter for kind 0, where it is the scope handle, and a captured or
     * saved value for the other kinds; kind 0 clears it once the scope has been checked.
     */
    @JvmField
    var argument: Any? = null

    /**
     * Captured input for kinds 0, 1, 3 and 5. After a body has started it is reused for saved
     * values, such as the collector in kind 2 or the owner in kinds 4 and 8.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Main captured object for most kinds, such as the manager, the owner, the reader or the
     * transition. Kind 3 reuses it to keep the action across its lock wait.
     */
    @JvmField
    var target: Any? = null

    /**
     * Used for kinds 6 and 7, which work on a vx2 manager; it passes 2 to the base, matching
     * invoke's two parameters.
     */
    constructor(manager: vx2, completion: ContinuationRef?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.target = manager
    }

    /**
     * Used for kinds 2, 4 and the default kind, each of which needs one captured value stored in
     * target.
     */
    constructor(value: Any?, completion: ContinuationRef?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.target = value
    }

    /**
     * Used for kinds 0 and 5: first becomes receiver and second becomes target.
     */
    constructor(first: Any?, second: Any?, completion: ContinuationRef?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.receiver = first
        this.target = second
    }

    /**
     * Always builds kind 3, with the open helper in argument and the database action in receiver.
     */
    constructor(openHelper: jf2, action: SuspendAction, completion: ContinuationRef?) : super(2, completion) {
        this.kind = 3
        this.argument = openHelper
        this.receiver = action
    }

    /**
     * Always builds kind 1, keeping the seekable state, the requested value and the transition it
     * drives.
     */
    constructor(state: SeekableState, targetValue: Any?, transition: TransitionHost, completion: ContinuationRef?) : super(2, completion) {
        this.kind = 1
        this.receiver = state
        this.argument = targetValue
        this.target = transition
    }

    /**
     * Copies the captured fields into a new instance whose label is 0, so every call starts the
     * body from the beginning. Kinds 0 and 2 also store value, the lambda's parameter, in argument
     * or receiver. For example, kind 2 created with a collector gets it in receiver, which is
     * where invokeSuspend reads its collector.
     */
    override fun create(completion: ContinuationRef, value: Any?): ContinuationRef {
        when (kind.toInt()) {
            0 -> {
                val created = PreloadCoroutine(receiver, target, completion, 0.toByte())
                created.argument = value
                return created
            }
            1 -> return PreloadCoroutine(receiver as SeekableState, argument, target as TransitionHost, completion)
            2 -> {
                val created = PreloadCoroutine(target, completion, 2.toByte())
                created.receiver = value
                return created
            }
            3 -> return PreloadCoroutine(argument as jf2, receiver as SuspendAction, completion)
            4 -> return PreloadCoroutine(target, completion, 4.toByte())
            5 -> return PreloadCoroutine(receiver, target, completion, 5.toByte())
            6 -> return PreloadCoroutine(target as vx2, completion, 6.toByte())
            7 -> return PreloadCoroutine(target as vx2, completion, 7.toByte())
            else -> return PreloadCoroutine(target, completion, 8.toByte())
        }
    }

    /**
     * p1 is the lambda's parameter and p2 its completion. Kinds 3, 4, 5 and the default build
     * their instance directly because their bodies never read the parameter. The other kinds go
     * through create so the parameter is stored.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit: Any = UnitValue.INSTANCE
        when (kind.toInt()) {
            0 -> return (create(p2 as ContinuationRef, p1) as PreloadCoroutine).invokeSuspend(unit)
            1 -> return (create(p2 as ContinuationRef, p1) as PreloadCoroutine).invokeSuspend(unit)
            2 -> {
                (create(p2 as ContinuationRef, p1) as PreloadCoroutine).invokeSuspend(unit)
                // The kind 2 body only ends by suspending or throwing, so returning suspended here
                // matches what it would have reported.
                return SuspensionState.COROUTINE_SUSPENDED
            }
            3 -> return PreloadCoroutine(argument as jf2, receiver as SuspendAction, p2 as ContinuationRef?).invokeSuspend(unit)
            4 -> return PreloadCoroutine(target, p2 as ContinuationRef?, 4.toByte()).invokeSuspend(unit)
            5 -> return PreloadCoroutine(receiver, target, p2 as ContinuationRef?, 5.toByte()).invokeSuspend(unit)
            6 -> return (create(p2 as ContinuationRef, p1) as PreloadCoroutine).invokeSuspend(unit)
            7 -> return (create(p2 as ContinuationRef, p1) as PreloadCoroutine).invokeSuspend(unit)
            else -> return PreloadCoroutine(target, p2 as ContinuationRef?, 8.toByte()).invokeSuspend(unit)
        }
    }

    /**
     * Each step passes the previous step's result through ResultChecks.throwIfFailure before using
     * it. A failed suspension therefore surfaces at its own resume point, often inside the try
     * that releases the held lock.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any = UnitValue.INSTANCE
        val suspended: Any = SuspensionState.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                // Runs the captured block in a nested scope while holding the holder's mutex.
                val scope = argument as ScopeHandle?
                val step = label.toInt()
                // On first entry the body checks that the scope is still active, then saves the
                // mutex and the block and moves to label 1 before asking to enter the mutex.
                if (step == 0) {
                    ResultChecks.throwIfFailure(result)
                    Scopes.ensureActive(scope)
                    val mutex = (receiver as LockHolder).mutex as MutexLock
                    val block = target as SuspendAction
                    // Clearing argument drops the scope reference, which steps 1 and 2 never read.
                    argument = null
                    savedLock = mutex
                    savedValue = block
                    label = 1
                    // If the enter call did not suspend, the body resumes itself through the
                    // intercepted continuation instead of continuing inline. Step 1 therefore
                    // always runs on a later resume, and this call returns suspended either way.
                    if (ContinuationSupport.enter(SharedEntry.INSTANCE, mutex, this) !== suspended) {
                        ContinuationSupport.intercepted(this).resumeWith(unit)
                    }
                    return suspended
                }
                val mutex: MutexLock
                if (step == 1) {
                    val block = savedValue as SuspendAction
                    mutex = savedLock as MutexLock
                    ResultChecks.throwIfFailure(result)
                    val outcome: Any?
                    try {
                        argument = null
                        savedLock = mutex
                        savedValue = null
                        // Label 2 is set before runInScope so that a suspended block resumes at
                        // the branch that only checks its result and releases the mutex.
                        label = 2
                        outcome = Scopes.runInScope(block, this)
                    } catch (e: Throwable) {
                        Lock.release(mutex)
                        throw e
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                } else if (step == 2) {
                    mutex = savedLock as MutexLock
                    try {
                        ResultChecks.throwIfFailure(result)
                    } catch (e: Throwable) {
                        Lock.release(mutex)
                        throw e
                    }
                } else {
                    // Any other label means this instance was resumed without having been started
                    // through invoke.
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Reached from step 1 when the block finished without suspending, and from step 2
                // after its result checked out; both paths release the mutex once.
                Lock.release(mutex)
                return unit
            }
            1 -> {
                // Moves the seekable state towards the requested target value.
                val transition = target as TransitionHost
                val targetValue = argument
                val state = receiver as SeekableState
                // current and fraction are read again on every entry rather than saved in fields,
                // so later stages see whatever the state holds at that resume.
                val current = state.currentState
                val fraction = state.fraction
                var stage: Int
                lateinit var mutex: MutexLock
                lateinit var locked: SeekableState
                // Each label maps to a stage, and the if-chain below falls through from that stage
                // onward, so a step that completes without suspending runs straight into the next
                // one. Label 5 means finishTransition has completed and nothing is left to do.
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        stage = 0
                    }
                    1 -> {
                        locked = savedValue as SeekableState
                        mutex = savedLock as MutexLock
                        ResultChecks.throwIfFailure(result)
                        stage = 1
                    }
                    2 -> {
                        ResultChecks.throwIfFailure(result)
                        stage = 2
                    }
                    3 -> {
                        ResultChecks.throwIfFailure(result)
                        stage = 3
                    }
                    4 -> {
                        ResultChecks.throwIfFailure(result)
                        stage = 4
                    }
                    5 -> {
                        ResultChecks.throwIfFailure(result)
                        return unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (stage == 0) {
                    val value = current.value
                    // The seek is restarted only when the requested value differs from the current
                    // one. In that case running animations are cancelled, the fraction and play
                    // time go back to zero, the old value becomes the initial state and the
                    // current value becomes the target.
                    if (!Equality.same(targetValue, value)) {
                        state.cancelAnimations()
                        state.setFraction(0.0f)
                        transition.updateTarget(targetValue)
                        transition.setPlayTimeNanos(0L)
                        state.setInitialState(value)
                        current.value = targetValue
                    }
                    // The state's lock guards the read of pendingState. The state is saved in
                    // savedValue so a resume after waiting for the lock reads from the same
                    // object.
                    mutex = state.lock
                    savedLock = mutex
                    savedValue = state
                    label = 1
                    if (mutex.lock(this) === suspended) {
                        return suspended
                    }
                    locked = state
                    stage = 1
                }
                if (stage == 1) {
                    // The lock is held only for this read, and the finally block releases it
                    // whether or not the read throws.
                    val pending = try {
                        locked.pendingState
                    } finally {
                        mutex.unlock(null)
                    }
                    // A pending value equal to the target needs neither a frame wait nor a pending
                    // wait, so the body goes straight to stage 3.
                    if (Equality.same(targetValue, pending)) {
                        stage = 3
                    } else {
                        savedLock = null
                        savedValue = null
                        label = 2
                        // When lastFrameTime holds Long.MIN_VALUE, the body waits for a frame from
                        // the context's frame clock with firstFrame; any other value has runFrames
                        // drive the frames instead.
                        val outcome = if (state.lastFrameTime == Long.MIN_VALUE) {
                            FrameClocks.clockFor(context).withFrame(state.firstFrame, this)
                        } else {
                            state.runFrames(this)
                        }
                        if (outcome === suspended) {
                            return suspended
                        }
                        stage = 2
                    }
                }
                if (stage == 2) {
                    savedLock = null
                    label = 3
                    // Label 3 is set before awaitPending so that its resume lands in stage 3.
                    if (state.awaitPending(this) === suspended) {
                        return suspended
                    }
                    stage = 3
                }
                if (stage == 3) {
                    // If the state's target already equals the requested value, there is nothing
                    // to animate and the body ends here.
                    if (Equality.same(state.targetState.value, targetValue)) {
                        return unit
                    }
                    // A fraction below 1.0 builds or refreshes the seek animation; at 1.0 or more
                    // the body goes straight to animateToTarget.
                    if (fraction.floatValue() < 1.0f) run seek@{
                        val previous = state.seekAnimation
                        val spec: VelocitySpec?
                        if (previous != null) {
                            // An existing animation without a spec is left untouched, and the body
                            // goes on to animateToTarget with it as it stands.
                            if (Equality.same(null, previous.spec)) {
                                return@seek
                            }
                            spec = previous.spec
                        } else {
                            spec = null
                        }
                        // Velocity starts at zero. With a previous spec it becomes the spec's
                        // velocity at the previous progress, from its start toward TARGET_VECTOR,
                        // using the previous initial velocity or zero when none was stored.
                        var velocity: FloatVector = SeekableState.ZERO_VELOCITY
                        if (spec != null) {
                            val initial = previous!!.initialVelocity
                            velocity = spec.velocityAt(
                                previous.progressNanos,
                                previous.start,
                                SeekableState.TARGET_VECTOR,
                                initial ?: velocity
                            ) as FloatVector
                        } else if (previous != null && previous.progressNanos != 0L) {
                            val duration = previous.durationNanos
                            val seconds = (if (duration == Long.MIN_VALUE) state.durationNanos else duration) / 1E9f
                            if (!(seconds <= 0.0f)) {
                                velocity = FloatVector(1.0f / seconds)
                            }
                        }
                        // The previous animation is reused when there is one, and a new one is
                        // made otherwise. Either way it restarts from the current fraction with
                        // zero progress, no spec and the state's full duration.
                        val animation = previous ?: SeekAnimation()
                        val start = animation.start
                        animation.spec = null
                        animation.complete = false
                        animation.value = fraction.floatValue()
                        start.set(0, fraction.floatValue())
                        val total = state.durationNanos
                        animation.durationNanos = total
                        animation.progressNanos = 0L
                        animation.initialVelocity = velocity
                        // The remaining time is the unplayed share of the duration, rounded. For
                        // example, fraction 0.25 and durationNanos 400_000_000 give (1.0 - 0.25) *
                        // 400_000_000 = 300_000_000.
                        animation.remainingNanos = Rounding.roundToLong((1.0 - fraction.floatValue()) * total)
                        state.seekAnimation = animation
                    }
                    savedLock = null
                    savedValue = null
                    // Label 4 makes a suspended animateToTarget resume at stage 4, which skips
                    // every if-block and continues with the finishing steps below.
                    label = 4
                    if (state.animateToTarget(this) === suspended) {
                        return suspended
                    }
                }
                // Reached after animateToTarget, whether it completed inline or at label 4. The
                // target becomes the new initial state, the fraction resets to zero and the
                // transition is told the seek finished before finishTransition runs.
                state.setInitialState(targetValue)
                state.setFraction(0.0f)
                transition.onSeekFinished()
                savedLock = null
                label = 5
                if (state.finishTransition(this) !== suspended) {
                    return unit
                }
                return suspended
            }
            2 -> {
                // Emits the reader's value whenever it changes; each change signal arrives on the channel.
                val reader = target as StateReader
                val collector = receiver as ValueCollector
                val step = label.toInt()
                val observer: ReadObserver
                val channel: SignalChannel
                var last: Any?
                var stage: Int
                when (step) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        // A fresh observer with a new handle, and the signal channel, are created
                        // only on first entry; later entries take them back from savedLock and
                        // savedValue.
                        observer = ReadObserver(2.toByte(), false)
                        observer.handle = ObserverHandle()
                        channel = Channels.create(1, null, null, 6)
                        last = null
                        stage = 0
                    }
                    // Labels 1 and 3 both resume after an emit, so both continue at stage 1 and
                    // wait for the next signal. Label 2 resumes after a receive and goes straight
                    // to a re-read.
                    1, 3 -> {
                        last = argument
                        channel = savedValue as SignalChannel
                        observer = savedLock as ReadObserver
                        stage = 1
                    }
                    2 -> {
                        last = argument
                        channel = savedValue as SignalChannel
                        observer = savedLock as ReadObserver
                        stage = 2
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    if (step != 0) {
                        ResultChecks.throwIfFailure(result)
                    }
                    if (stage == 0) {
                        // The first read is always emitted, so the collector gets the initial
                        // value before any change signal arrives.
                        last = observer.read(channel, reader)
                        receiver = collector
                        savedLock = observer
                        savedValue = channel
                        argument = last
                        label = 1
                        if (collector.emit(last, this) === suspended) {
                            return suspended
                        }
                        stage = 1
                    }
                    if (stage == 1) {
                        receiver = collector
                        savedLock = observer
                        savedValue = channel
                        argument = last
                        label = 2
                        if (channel.receive(this) === suspended) {
                            return suspended
                        }
                    }
                    // Each signal leads to a re-read, and only a value that differs from the last
                    // emitted one is emitted. For example, reads of A, A and then B emit A and
                    // then B.
                    do {
                        val next = observer.read(channel, reader)
                        if (!Equality.same(next, last)) {
                            receiver = collector
                            savedLock = observer
                            savedValue = channel
                            argument = next
                            label = 3
                            if (collector.emit(next, this) === suspended) {
                                return suspended
                            }
                            // last changes only after an emit completes inline; when the emit
                            // suspends, argument already holds next, so label 3 restores it as
                            // last.
                            last = next
                        }
                        receiver = collector
                        savedLock = observer
                        savedValue = channel
                        argument = last
                        // Label 2 is set before every receive, so a suspended receive resumes into
                        // this loop at a fresh read.
                        label = 2
                    } while (channel.receive(this) !== suspended)
                    return suspended
                } catch (e: Throwable) {
                    val handle = observer.handle as SharedHandle?
                    handle?.detach(channel)
                    val current = observer.handle as SharedHandle?
                    if (current == null) {
                        Checks.fail("Called dispose on a manager that has been disposed of")
                    }
                    current!!.dispose()
                    observer.handle = null
                    throw e
                }
            }
            3 -> {
                // Runs the action against the ping database while holding its lock.
                val step = label.toInt()
                val mutex: MutexLock
                lateinit var helper: SQLiteOpenHelper
                lateinit var action: SuspendAction
                // Label 0 locks the helper's mutex. If the lock suspends, label 1 restores the
                // helper, action and mutex from savedValue, target and savedLock. Label 2 needs
                // only the mutex, because the action has already run.
                when (step) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        val openHelper = argument as jf2
                        mutex = openHelper.e
                        action = receiver as SuspendAction
                        savedLock = mutex
                        target = action
                        savedValue = openHelper
                        label = 1
                        if (mutex.lock(this) === suspended) {
                            return suspended
                        }
                        helper = openHelper
                    }
                    1 -> {
                        helper = savedValue as jf2
                        action = target as SuspendAction
                        mutex = savedLock as MutexLock
                        ResultChecks.throwIfFailure(result)
                    }
                    2 -> {
                        mutex = savedLock as MutexLock
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    try {
                        if (step == 2) {
                            ResultChecks.throwIfFailure(result)
                        } else {
                            // Reached from label 0 when the lock was taken inline, or from label
                            // 1. The action receives the writable database with the mutex held,
                            // and label 2 is set first so that its resume only checks the result.
                            val writableDatabase: SQLiteDatabase = helper.writableDatabase
                            savedLock = mutex
                            target = null
                            savedValue = null
                            label = 2
                            if (action.invoke(writableDatabase, this) === suspended) {
                                return suspended
                            }
                        }
                    } catch (e: Exception) {
                        j21.a("Error interacting with offline buffered ping database: " + e.message, null)
                    }
                } catch (e: Throwable) {
                    // Anything that escapes, including a throw from the message handling itself,
                    // unlocks before propagating, so the mutex is released on every path.
                    mutex.unlock(null)
                    throw e
                }
                mutex.unlock(null)
                return unit
            }
            4 -> {
                // Waits the preload's delay, then reports its size and state.
                val owner = target as xw2
                // owner.v is both the lock taken before the delay and the one taken again
                // afterwards; heldLock keeps it across the first lock wait.
                var mutex: MutexLock = owner.v
                var stage: Int
                lateinit var locked: xw2
                lateinit var heldLock: Lock
                lateinit var count: IntBox
                lateinit var matched: FlagBox
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        argument = mutex
                        savedValue = owner
                        label = 1
                        if (mutex.lock(this) === suspended) {
                            return suspended
                        }
                        locked = owner
                        heldLock = mutex
                        stage = 1
                    }
                    1 -> {
                        locked = savedValue as xw2
                        heldLock = argument as Lock
                        ResultChecks.throwIfFailure(result)
                        stage = 1
                    }
                    2 -> {
                        ResultChecks.throwIfFailure(result)
                        stage = 2
                    }
                    3 -> {
                        locked = receiver as xw2
                        mutex = savedLock as MutexLock
                        matched = savedValue as FlagBox
                        count = argument as IntBox
                        ResultChecks.throwIfFailure(result)
                        stage = 3
                    }
                    4 -> {
                        ResultChecks.throwIfFailure(result)
                        return unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (stage == 1) {
                    // y is read under the lock, and the finally block releases the lock before the
                    // delay, so the lock is not held while waiting.
                    val delayMillis = try {
                        locked.y
                    } finally {
                        (heldLock as MutexLock).unlock(null)
                    }
                    argument = null
                    savedValue = null
                    label = 2
                    if (Delays.delayFor(delayMillis, this) === suspended) {
                        return suspended
                    }
                    stage = 2
                }
                if (stage == 2) {
                    // New boxes carry the size and the flag out of the locked block. They are
                    // saved before locking so that a resume at label 3 fills the same boxes.
                    count = IntBox()
                    matched = FlagBox()
                    argument = count
                    savedValue = matched
                    savedLock = mutex
                    receiver = owner
                    label = 3
                    if (mutex.lock(this) === suspended) {
                        return suspended
                    }
                    locked = owner
                }
                try {
                    // Under the lock the body calls b0 on H, records the size of D, and records
                    // whether w equals 3. The finally block releases the lock even if any of these
                    // throw.
                    locked.H.b0()
                    count.value = locked.D.size
                    matched.value = locked.w == 3
                } finally {
                    mutex.unlock(null)
                }
                val size = count.value
                val flag = matched.value
                argument = null
                savedValue = null
                savedLock = null
                receiver = null
                label = 4
                // owner.a is called after the lock is released, with the values copied out of the
                // boxes. Label 4 is set before the call, and a resume at that label just returns
                // unit.
                owner.a(size, flag)
                return unit
            }
            5 -> {
                // Sends an update built from the key through the updater held by store.c, then
                // calls store.a with the key while holding store.h.
                var key = target as String
                var store = receiver as l74
                lateinit var mutex: MutexLock
                var needsLock = true
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        val component = store.c
                        label = 1
                        // The update is built with g7(key, null, 1) and awaited before any lock is
                        // taken; label 1 only checks its result and then goes on to lock.
                        val outcome = (component.a.get() as StoreUpdater).update(g7(key, null, 1.toByte()), this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwIfFailure(result)
                    2 -> {
                        key = argument as String
                        store = savedValue as l74
                        mutex = savedLock as MutexLock
                        ResultChecks.throwIfFailure(result)
                        needsLock = false
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // needsLock is false only at label 2. There the lock was already acquired during a
                // suspended lock call, and key, store and mutex were restored from fields.
                if (needsLock) {
                    mutex = store.h
                    savedLock = mutex
                    savedValue = store
                    argument = key
                    label = 2
                    if (mutex.lock(this) === suspended) {
                        return suspended
                    }
                }
                // store.a runs with the mutex held, and the finally block releases the mutex even
                // if the call throws.
                try {
                    store.a(key)
                } finally {
                    mutex.unlock(null)
                }
                return unit
            }
            6 -> {
                // Looks up the interstitial preload and hands over to it.
                var preloadId = "ca-app-pub-0000000000000000/0000000000"
                lateinit var format: ma3
                lateinit var manager: vx2
                lateinit var mutex: MutexLock
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        manager = target as vx2
                        mutex = manager.r
                        format = ma3.INTERSTITIAL
                        savedLock = mutex
                        savedValue = manager
                        argument = format
                        // The preload ID is kept in receiver across the lock wait, together with
                        // format, manager and mutex, so label 1 can restore all of them.
                        receiver = "ca-app-pub-0000000000000000/0000000000"
                        label = 1
                        if (mutex.lock(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        preloadId = receiver as String
                        format = argument as ma3
                        manager = savedValue as vx2
                        mutex = savedLock as MutexLock
                        ResultChecks.throwIfFailure(result)
                    }
                    2 -> {
                        ResultChecks.throwIfFailure(result)
                        return result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val preload: xw2?
                try {
                    // The map for the INTERSTITIAL format is read under manager.r, and a null map
                    // is treated the same as a missing entry.
                    val map = manager.a(format)
                    preload = if (map != null) map.get(preloadId) as xw2? else null
                } finally {
                    mutex.unlock(null)
                }
                // Without an entry, j21.c receives the message and the body returns false without
                // suspending.
                if (preload == null) {
                    j21.c("No preload found for preload ID ca-app-pub-0000000000000000/0000000000", null)
                    return false
                }
                savedLock = null
                savedValue = null
                argument = null
                receiver = null
                // Label 2 is set before preload.v. When v suspends, its eventual result arrives at
                // label 2 and is returned unchanged; when it does not suspend, its value is
                // returned directly.
                label = 2
                return preload.v(this)
            }
            7 -> {
                // Removes the interstitial preload, stops it and lets the manager react.
                var format: ma3 = ma3.INTERSTITIAL
                var manager = target as vx2
                var preloadId = "ca-app-pub-0000000000000000/0000000000"
                var removed = false
                lateinit var owner: vx2
                lateinit var heldLock: Lock
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        // The lookup on manager.g uses false as its default, and only a true
                        // result calls manager.p.`b$1` before the lock is taken.
                        if (manager.g.lookup(
                                "gads:preload_validator_start_or_stop_in_failed_to_load_callback_check:enabled",
                                false,
                                `is`.a
                            ) as Boolean
                        ) {
                            manager.p.`b$1`()
                        }
                        val mutex = manager.r
                        heldLock = mutex
                        // The lock is saved in argument, because in this body savedLock holds the
                        // manager itself.
                        argument = heldLock
                        savedLock = manager
                        savedValue = format
                        receiver = "ca-app-pub-0000000000000000/0000000000"
                        label = 1
                        if (mutex.lock(this) === suspended) {
                            return suspended
                        }
                        owner = manager
                    }
                    1 -> {
                        preloadId = receiver as String
                        format = savedValue as ma3
                        owner = savedLock as vx2
                        heldLock = argument as Lock
                        ResultChecks.throwIfFailure(result)
                    }
                    2 -> {
                        manager = argument as vx2
                        ResultChecks.throwIfFailure(result)
                        removed = true
                    }
                    3 -> {
                        ResultChecks.throwIfFailure(result)
                        return true
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // removed is true only when resuming at label 2, after B has already run, so the
                // map is not touched a second time.
                if (!removed) {
                    val preload: xw2?
                    try {
                        val map = owner.a(format)
                        // The entry is removed under the lock, which the finally block releases. A
                        // missing map or entry returns false with no further calls.
                        preload = if (map != null) map.remove(preloadId) as xw2? else null
                    } finally {
                        (heldLock as MutexLock).unlock(null)
                    }
                    if (preload == null) {
                        return false
                    }
                    // The manager is kept in argument so that it survives the suspension in B and
                    // can be restored at label 2.
                    argument = manager
                    savedLock = null
                    savedValue = null
                    receiver = null
                    label = 2
                    if (preload.B(this) === suspended) {
                        return suspended
                    }
                }
                argument = null
                label = 3
                // After B the manager's z runs, and true is returned whether z finishes inline or
                // later at label 3.
                if (manager.z(this) === suspended) {
                    return suspended
                }
                return true
            }
            else -> {
                // Waits the configured delay after removal, then reports the preload's size and state.
                val owner = target as xw2
                lateinit var locked: xw2
                lateinit var mutex: MutexLock
                lateinit var matched: FlagBox
                lateinit var count: IntBox
                var needsLock = true
                when (label.toInt()) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        val settings: SharedHandle = owner.g
                        // The delay comes from the lookup on owner.g, with 10 seconds wrapped in a
                        // DurationBox as the default; its rawValue is handed to delayFor.
                        val tenSeconds = DurationMath.toDuration(10, TimeUnitKind.SECONDS)
                        val delay = (settings.lookup(
                            "gads:preload_delay_after_removal:seconds",
                            DurationBox(tenSeconds),
                            `is`.`a$25`
                        ) as DurationBox).rawValue
                        label = 1
                        if (Delays.delayFor(delay, this) === suspended) {
                            return suspended
                        }
                    }
                    // A resume at label 1 only checks the delay's result and then falls through to
                    // take the lock.
                    1 -> ResultChecks.throwIfFailure(result)
                    2 -> {
                        locked = receiver as xw2
                        mutex = savedLock as MutexLock
                        matched = argument as FlagBox
                        count = savedValue as IntBox
                        ResultChecks.throwIfFailure(result)
                        needsLock = false
                    }
                    3 -> {
                        ResultChecks.throwIfFailure(result)
                        return unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // needsLock is false only at label 2, where the lock was acquired during a
                // suspended lock call. Unlike kind 4, count is kept in savedValue and matched in
                // argument.
                if (needsLock) {
                    count = IntBox()
                    matched = FlagBox()
                    mutex = owner.v
                    savedValue = count
                    argument = matched
                    savedLock = mutex
                    receiver = owner
                    label = 2
                    if (mutex.lock(this) === suspended) {
                        return suspended
                    }
                    locked = owner
                }
                try {
                    // These are the same locked reads as in kind 4, except that b0 is called on G
                    // rather than H. The finally block releases the lock even if a read throws.
                    locked.G.b0()
                    count.value = locked.D.size
                    matched.value = locked.w == 3
                } finally {
                    mutex.unlock(null)
                }
                val size = count.value
                val flag = matched.value
                savedValue = null
                argument = null
                savedLock = null
                receiver = null
                label = 3
                // Called after the lock is released. Label 3 is set first, and a resume at that
                // label just returns unit.
                owner.a(size, flag)
                return unit
            }
        }
    }
}
