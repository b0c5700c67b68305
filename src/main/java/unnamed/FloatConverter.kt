/*
 * Lets an anchored draggable state take part in vertical nested scrolling around a child. Before
 * the child scrolls, upward user drags move the state first. After the child scrolls, leftover
 * drag in either direction moves it. Each move computes a new offset with newOffsetForDelta,
 * writes it through Curve.update and reports the difference as consumed. Upward flings go to
 * settle while the offset is above the minimum anchor, and any velocity left after the child's
 * fling is settled too.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class FloatConverter(
    private val source: AnimationSource,
    private val easing: SettleSpec
) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, scrollSource: NestedScrollSource): Offset {
        val delta = available.y
        return if (delta < 0f && scrollSource == NestedScrollSource.UserInput) {
            val state = source.state
            val secs = state.newOffsetForDelta(delta)
            // Consumed is the new offset minus the current one, not the raw delta; for example,
            // current 300 and new 260 report -40, whatever delta was.
            val consumed = secs - state.requireOffset()
            // offsetState must be a Curve, or this cast throws.
            Curve.update(state.offsetState as Curve, secs)
            packFloat(consumed)
        } else Offset.Zero
    }

    fun packFloat(value: Float): Offset = Offset(0f, value)

    override suspend fun onPreFling(available: Velocity): Velocity {
        val source = this.source
        val state = source.state
        val tx = available.y
        val curve = state.requireOffset()
        val minAnchor = state.anchors.minAnchor()
        // 向上甩動且尚未到達最小錨點時，交由 settle 處理並消耗全部速度
        return if (!(tx < 0f) || !(curve > minAnchor)) {
            // Downward or zero flings, and an offset already at or below the minimum anchor, leave
            // the whole fling to the child.
            Velocity.Zero
        } else {
            source.settle(this.easing, tx)
            available
        }
    }

    override fun onPostScroll(consumed: Offset, available: Offset, scrollSource: NestedScrollSource): Offset {
        val delta = available.y
        // Only user drags with a nonzero leftover are taken; fling-driven scroll passes through.
        return if (scrollSource != NestedScrollSource.UserInput || delta == 0f) Offset.Zero else {
            val state = source.state
            val secs = state.newOffsetForDelta(delta)
            val used = secs - state.requireOffset()
            Curve.update(state.offsetState as Curve, secs)
            packFloat(used)
        }
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val tx = available.y
        val settled = this.source.settle(this.easing, tx)
        // x is handed back from consumed unchanged; y is whatever settle returns for the leftover
        // velocity.
        return Velocity(consumed.x, settled)
    }
}
