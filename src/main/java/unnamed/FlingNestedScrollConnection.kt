/*
 * Turns pointer events into fling motion for a scrollable target. onPreFling scales the summed
 * pointer positions by negated scroll factors and packs them into one long. If the target can
 * still scroll in that direction, it queues the result on flingChannel. performFling and
 * combineFlingDeltas read that channel and feed the shared velocityTracker. runFlingAnimation sums
 * the pending deltas, drives scroll through ScrollStepBlock using shared Ref holders, and then
 * hands the resulting velocity to owner. Events must be queued before runFlingAnimation drains
 * them, or it sees only the prefling value.
 */
package unnamed

import android.os.Build
import android.view.ViewConfiguration
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlin.time.Duration.Companion.milliseconds

/**
 * The density property does the magnitude, sign and vector work on packed offsets, while
 * densityScale passes to the base class and converts units in onPreFling.
 */
class FlingNestedScrollConnection(
    val density: MultiTypeHolder,
    scope: ScrollController,
    val viewConfigHolder: ViewConfigHolder,
    owner: FlingOwner,
    densityScale: FlingDensity,
    val scrollState: FlingState,
) : BaseFlingBehavior(scope, owner, densityScale), NestedScrollFling {

    var flingChannelOwner: FlingChannelOwner? = null
    /**
     * With unlimited capacity, trySend only fails once the channel is closed, so queued events are
     * never dropped for lack of space.
     */
    val flingChannel = Channel<Velocity2D>(capacity = Channel.UNLIMITED)

    /**
     * Returns true when the scaled event was queued for the fling; otherwise it falls back to
     * consumeByDefault.
     */
    override fun onPreFling(velocityChanges: PointerVelocityChanges): Boolean {
        val density = densityScale
        val viewConfiguration = viewConfigHolder.viewConfiguration as ViewConfiguration
        // On API levels above O, the platform's scaled scroll factor is used; older levels use
        // density.toPx(64f). The value is negated, so the scaled delta has the opposite sign of
        // the summed position.
        val scrollDensityFactor = -(
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                viewConfiguration.scaledVerticalScrollFactor
            } else {
                density.toPx(64f)
            }
        )
        val scrollDensityFactorX = -(
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                viewConfiguration.scaledHorizontalScrollFactor
            } else {
                density.toPx(64f)
            }
        )
        // Adds up the position of every change, starting from a zero offset; an empty list yields
        // PointerOffset(0L).
        val pointerDelta = velocityChanges.changes.fold(PointerOffset(0L)) {
            acc, next -> acc + next.position
        }.packedValue
        // Offsets are two floats packed into a long: x in the high bits, y in the low bits.
        val scaledX = Float.fromBits((pointerDelta shr 32).toInt()) * scrollDensityFactorX
        val scaledY = Float.fromBits((pointerDelta and 0xffffffffL).toInt()) * scrollDensityFactor
        // Repacks the scaled floats in the same high/low layout, e.g. x = 2 with a factor of -1.5
        // becomes -3 in the high word.
        val scrolledPointerDelta =
            (scaledX.toRawBits().toLong() shl 32) or (scaledY.toRawBits().toLong() and 0xffffffffL)
        // density.selectMagnitude reduces the packed pair to one value, which the scroll scope's
        // offsetOf then converts before its sign is tested.
        val nextMagnitude = this.density.selectMagnitude(scrolledPointerDelta)
        val scrollScope = scrollState.scrollScope
        val nextMagnitudeInPixels = scrollScope.offsetOf(MultiTypeHolder.asFloat(nextMagnitude))
        // The sign picks which direction to check, and a zero magnitude counts as not consumable,
        // so nothing is queued.
        val canConsumeAll = if (nextMagnitudeInPixels < 0f) {
            scrollScope.scrollState.canScrollBackward()
        } else if (nextMagnitudeInPixels > 0f) {
            scrollScope.scrollState.canScrollForward()
        } else {
            false
        }
        return if (canConsumeAll) {
            // The event is stamped with the first change's timestamp.
            val next = Velocity2D(scrolledPointerDelta, velocityChanges.changes.first().timestamp)
            flingChannel.trySend(next).isSuccess
        } else {
            consumeByDefault
        }
    }

    companion object {
        @JvmStatic
        fun combineFlingDeltas(channel: Channel<Velocity2D>): Velocity2D? {
            val nextOrNull = { channel.tryReceive().getOrNull() }
            var combined: Velocity2D? = null
            // The iterator yields until tryReceive reports no element.
            for (next in iterator<Velocity2D> { while (true) yield(nextOrNull() ?: break) }) {
                combined = if (combined != null) combined.plus(next) else next
            }
            return combined
        }

        @JvmStatic
        suspend fun performFling(
            self: FlingNestedScrollConnection,
            outMaybePrefling: Ref.ObjectRef<Velocity2D>,
            outLatestVelocityMagnitude: Ref.LongRef,
            outFallbackPrevDelta: Ref.ObjectRef<Any?>,
            flingTime: Long,
        ): Boolean {
            if (flingTime < 0L) {
                return false
            }
            val maybePrefling = withTimeoutOrNull(flingTime.milliseconds) { self.flingChannel.receive() }
            return if (maybePrefling != null) {
                val timestamp = maybePrefling.timestamp
                val offset = maybePrefling.offset
                // Replaces offset and timestamp through copy, so the caller's Ref sees the newest
                // event.
                outMaybePrefling.element = outMaybePrefling.element.copy(offset, timestamp)
                val density = self.density
                outLatestVelocityMagnitude.element = density.selectMagnitude(offset)
                // Resets the previous delta to a zero vector for the next scroll step.
                outFallbackPrevDelta.element = density.createZeroVector()
                val tracker = self.velocityTracker
                tracker.horizontal.addDataPoint(Float.fromBits((offset shr 32).toInt()), timestamp)
                tracker.vertical.addDataPoint(Float.fromBits((offset and 0xffffffffL).toInt()), timestamp)
                // True tells the caller to keep flinging; a near-zero magnitude stops it.
                !density.isNearZero(outLatestVelocityMagnitude.element)
            } else {
                false
            }
        }
    }

    suspend fun runFlingAnimation(
        prefling: Velocity2D,
        stepTimeMillis: Float,
        minVelocity: Float,
    ) {
        val tracker = velocityTracker
        val latestVelocity = Ref.ObjectRef<Velocity2D>()
        latestVelocity.element = prefling
        tracker.horizontal.addDataPoint(Float.fromBits((prefling.offset shr 32).toInt()), prefling.timestamp)
        tracker.vertical.addDataPoint(Float.fromBits((prefling.offset and 0xffffffffL).toInt()), prefling.timestamp)
        // Events that arrived before the animation started are merged into one tracker data point
        // and added to the prefling.
        val combinedDeltas = combineFlingDeltas(flingChannel)
        if (combinedDeltas != null) {
            tracker.horizontal.addDataPoint(
                Float.fromBits((combinedDeltas.offset shr 32).toInt()),
                combinedDeltas.timestamp,
            )
            tracker.vertical.addDataPoint(
                Float.fromBits((combinedDeltas.offset and 0xffffffffL).toInt()),
                combinedDeltas.timestamp,
            )
            latestVelocity.element = latestVelocity.element.plus(combinedDeltas)
        }
        val latestVelocityMagnitude = Ref.LongRef()
        latestVelocityMagnitude.element = density.selectMagnitude(latestVelocity.element.offset)
        // A near-zero total returns before any scroll, and owner is not invoked.
        if (density.isNearZero(latestVelocityMagnitude.element)) {
            return
        }

        val fallbackPrevDelta = Ref.ObjectRef<Any?>()
        fallbackPrevDelta.element = density.createZeroVector()
        // The Ref holders are passed as objects, so any values set during scrolling are the ones
        // read below.
        scroll(
            ScrollStepBlock(
                this,
                fallbackPrevDelta,
                latestVelocityMagnitude,
                latestVelocity,
                stepTimeMillis,
                minVelocity,
                null,
            )
        )

        var velocity = packVelocity(
            tracker.horizontal.calculateVelocity(Float.MAX_VALUE),
            tracker.vertical.calculateVelocity(Float.MAX_VALUE),
        )
        // Without tracked motion, derive a velocity from the last scrolled offset along the active axis.
        if (velocity == 0L) {
            // Traced: a magnitude of -250 with minVelocity 2 gives min(2.5, 2) = 2, times signum
            // -1 gives -2, times 1000 gives -2000.
            val fallbackVelocity = MultiTypeHolder.asFloat(
                density.multiply(
                    1000f,
                    density.multiply(
                        min(
                            density.abs(latestVelocityMagnitude.element) / 100f,
                            minVelocity,
                        ),
                        density.signum(latestVelocityMagnitude.element),
                    )
                )
            )
            // A zero fallback stays 0L; otherwise the value goes on the axis reported by
            // density.isVertical.
            velocity = if (fallbackVelocity == 0f) {
                0L
            } else if (density.isVertical()) {
                packVelocity(0f, fallbackVelocity)
            } else {
                packVelocity(fallbackVelocity, 0f)
            }
        }
        // owner is invoked even when the final velocity is 0L.
        owner.invoke(VelocityValue(velocity))
    }

    /**
     * These overrides delegate offset math to the density property.
     */
    override fun selectMagnitude(offset: Long): Long = density.selectMagnitude(offset)

    override fun combine(offset: Long, other: Long): Long = density.combine(offset, other)

    override fun isNearZero(offset: Long): Boolean = density.isNearZero(offset)
}
