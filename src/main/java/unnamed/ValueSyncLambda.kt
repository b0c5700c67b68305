/*
 * Syncs a slider view model with an animatable: a changed value re-seeds the animatable at
 * fromValue with the given fraction, while an unchanged one clears the pending animation and may
 * return early. It then runs frame animation in this scope only while one is active, and awaits
 * and finishes the animation.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.ValueSyncLambda(
    fromValue: Any?,
    toValue: Any?,
    viewModel: SliderViewModel,
    animatable: AnimatableState,
    fraction: Float
) {
    if (fromValue != toValue) {
        viewModel.onTargetChanged()
    } else {
        viewModel.pendingAnimation = null
        if (viewModel.currentValue.value == fromValue) return
    }

    if (fromValue != toValue) {
        animatable.setTargetValue(fromValue)
        animatable.setPlayTime(0L)
        viewModel.targetValue.value = fromValue
        animatable.setFraction(fraction)
    }

    viewModel.updateFraction(fraction)

    if (viewModel.animationTracker.hasActive()) {
        launch {
            viewModel.animateFrames()
        }
    } else {
        viewModel.lastFrameTime = Long.MIN_VALUE
    }

    viewModel.awaitAnimation()
    viewModel.finishAnimation()
}
