/*
 * Keeps a value read from animationState.b, a running flag in isRunningState, and default and
 * current bounds chosen in init from the runtime type of animationState.c. animateInternal, snapTo
 * and stop each hand t43.a the one shared mutatorMutex plus a block built around this holder.
 * coerceToBounds converts through typeConverter.a, rewrites out-of-range entries and converts back
 * through typeConverter.b. reset returns animationState.d to Long.MIN_VALUE and clears the flag.
 */
package unnamed

class AnimationStateHolder(
    initialValue: Any?,
    val typeConverter: s15,
    val targetValue: Any? = null,
    val label: String = "Animatable"
) {
    val animationState = ok(typeConverter, initialValue, null, 60)
    val isRunningState = xy7.a(false)
    val valueState: jh3
    val mutatorMutex = t43()
    val springSpec = ol4(1.0f, 1500.0f, targetValue)
    val lowerBound: tk
    val upperBound: tk
    val lowerBoundCurrent: tk
    val upperBoundCurrent: tk

    init {
        val rVar = animationState.c

        this.valueState = xy7.a(initialValue)

        // pk, qk and rk each map to their own g92 constant here and in upperBound; any other type
        // falls to g92.h here and g92.d there.
        this.lowerBound = when (rVar) {
            is pk -> g92.e
            is qk -> g92.f
            is rk -> g92.g
            else -> g92.h
        }

        this.upperBound = when (rVar) {
            is pk -> g92.a
            is qk -> g92.b
            is rk -> g92.c
            else -> g92.d
        }

        this.lowerBoundCurrent = lowerBound
        this.upperBoundCurrent = upperBound
    }

    fun getValue(): Any? = animationState.b.value

    fun isRunning(): Boolean {
        return isRunningState.value as Boolean
    }

    suspend fun animateInternal(
        targetValue: Any?,
        animationSpec: nk = springSpec,
        onFrame: us1? = null
    ): Any? {
        val vAnim = typeConverter.b.invoke(animationState.c)
        val vending = getValue()

        val tar = ju4(animationSpec, typeConverter, vending, targetValue, typeConverter.a.invoke(vAnim) as tk)
        // startTime comes from animationState.d, which is Long.MIN_VALUE after reset.
        val startTime = animationState.d

        return t43.a(mutatorMutex, wi(
            this,
            vAnim,
            tar,
            startTime,
            onFrame,
            null
        ))
    }

    suspend fun snapTo(targetValue: Any?) {
        t43.a(mutatorMutex, yi(
            this,
            targetValue,
            null,
            0.toByte()
        ))
    }

    suspend fun stop() {
        t43.a(mutatorMutex, aj(this, null, 0.toByte()))
    }

    // Clamps each component of the value to the current bounds when they differ from the defaults.
    fun coerceToBounds(targetValue: Any?): Any? {
        // Otherwise targetValue comes back unchanged; since the current bounds start equal to the
        // defaults, g92.b must report a difference for either pair before any entry is touched.
        if (!g92.b(
                lowerBoundCurrent,
                lowerBound
            ) || !g92.b(
                upperBoundCurrent,
                upperBound
            )
        ) {
            val value = typeConverter.a.invoke(targetValue) as tk
            var isValid = false

            for (i in 0..<value.b()) {
                // Example: value.a(0) = 5 with current bounds 0 and 3 sets index 0 to qm7.b(5, 0,
                // 3) and isValid to true, so the converted-back value is returned instead of the
                // input.
                if (value.a(i) < lowerBoundCurrent.a(i) || value.a(i) > upperBoundCurrent.a(i)) {
                    value.e(
                        i,
                        qm7.b(
                            value.a(i),
                            lowerBoundCurrent.a(i),
                            upperBoundCurrent.a(i)
                        )
                    )
                    isValid = true
                }
            }

            if (isValid) {
                return typeConverter.b.invoke(value)
            }
        }
        return targetValue
    }

    fun reset() {
        val d = animationState
        d.c.d()
        d.d = Long.MIN_VALUE
        isRunningState.value = false
    }
}
