/*
 * Forwards each animation frame to the host's controller: the animated value, which must be a
 * Float, goes to update together with the fixed point given at construction.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.PointF;

public final class PointAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationHost host;
    public final PointF point;

    public PointAnimatorListener(AnimationHost animationHost, PointF pointF) {
        this.host = animationHost;
        this.point = pointF;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.host.controller.update(((Float) valueAnimator.getAnimatedValue()).floatValue(), this.point);
    }
}
