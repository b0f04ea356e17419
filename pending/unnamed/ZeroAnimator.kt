/*
 * Steps a float value toward zero one frame at a time, using the motion scale from the coroutine
 * context, or 1 when absent. Each frame hands a step to the frame clock and then runs the
 * callback. The loop ends once the value is below 0.01, or after one frame when the scale is 0. A
 * final settle frame runs if the value is not exactly zero.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class ZeroAnimator(
    animationSpec: Converter
) {
    val animator = animationSpec.convert(NumberParser.floatConverter)
    var animating = false
    var startTime = Long.MIN_VALUE
    var value = 0f
    var target: FloatBox = Companion.ZERO

    companion object {
        val ZERO = FloatBox(0f)
    }

    suspend fun animateToZero(decay: PlacesListener, lastPointerId: PendingTask) {
            if (animating) {
                ErrorReporter.fail("animateToZero called while previous animation is running")
            }
            val velocity = (coroutineContext[TrafficTracker.KIND_23] as MotionScale?)?.scaleFactor() ?: 1f
            animating = true
            try {
                // Step frame by frame; a zero scale allows only a single step.
                while (abs(value) >= 0.01f) {
                    FrameClocks.of(coroutineContext).awaitFrame(ZeroStep(this, velocity, decay))
                    lastPointerId.run()
                    if (velocity == 0f) {
                        break
                    }
                }
                // One more frame if the value has not reached zero yet.
                if (abs(value) != 0f) {
                    FrameClocks.of(coroutineContext).awaitFrame(SettleStep(this, 10, decay))
                    lastPointerId.run()
                }
            } finally {
                // Resetting in finally also runs on cancellation, so animating is cleared and a
                // later call is not reported as overlapping.
                startTime = Long.MIN_VALUE
                target = ZERO
                animating = false
            }
    }
}
