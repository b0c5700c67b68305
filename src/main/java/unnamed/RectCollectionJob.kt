/*
 * Builds three suspend CoroutineScope blocks that do nothing until invoked. One fills an overlay
 * from fixed rectangles or from two paired flows, one animates toward 1 or 0 and then calls a
 * callback, and one runs a load only when forced or when nothing is held yet.
 */
package unnamed

import android.graphics.RectF
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlin.jvm.internal.Ref

fun updateOverlay(
    useStaticRects: Boolean,
    size: Pair<Int, Int>,
    inputs: OverlayInputs,
    holder: OverlayHolder,
): suspend CoroutineScope.() -> Unit = {
    val overlay = holder.value
    if (overlay != null) {
        // A null overlay skips both branches.
        if (useStaticRects) {
            val width = size.first
            val height = size.second
            // Converts x, y, width and height into RectF edges, e.g. x = 10 with width = 30 gives
            // left 10 and right 40.
            val rects = defaultRects.map { rect ->
                RectF(
                    rect.x.toFloat(),
                    rect.y.toFloat(),
                    (rect.x + rect.width).toFloat(),
                    (rect.y + rect.height).toFloat(),
                )
            }
            // Size and rects are set before refresh so that it sees both.
            overlay.overlayWidth = width
            overlay.overlayHeight = height
            overlay.rects = rects
            overlay.refresh()
        } else {
            // combine emits once both flows have emitted and again on each later emission of
            // either; collect suspends while the flows run.
            combine(inputs.primary.flow, inputs.secondary.flow) { first, second -> first to second }
                .collect(OverlayUpdater(overlay))
        }
    }
}

fun animateVisibility(
    animator: FloatAnimator,
    visible: Boolean,
    spec: MotionSpec,
    onFinished: () -> Unit,
): suspend CoroutineScope.() -> Unit = {
    animator.animateTo(if (visible) 1f else 0f, spec)
    onFinished()
}

fun loadIfNeeded(
    force: Boolean,
    current: Ref.ObjectRef<*>,
    loader: dramerex.wp2,
    request: dramerex.hq2,
): suspend CoroutineScope.() -> Unit = {
    // Skips the load when a result is already present unless forced.
    if (force || current.element == null) {
        dramerex.wp2.b(loader, request)
    }
}
