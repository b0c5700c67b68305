/*
 * Builds a coroutine block that packs both velocities into one long, x high and y low, and moves
 * target.offsetState by it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun offsetAnimation(
    target: OffsetTarget,
    velocityX: Float,
    velocityY: Float,
): suspend CoroutineScope.() -> Unit = {
    val velocity = (velocityX.toRawBits().toLong() shl 32) or (velocityY.toRawBits().toLong() and 0xffffffffL)
    moveBy(target.offsetState, velocity)
}
