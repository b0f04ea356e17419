/*
 * Detects a two-finger rotation and drives a listener with it. analyzeMovement turns each pointer
 * move into an angle change and adds it to accumulatedAngle. Once canExecute and a speed test
 * pass, it starts the gesture and then reports each change to the listener. gestureStopped turns
 * the release velocity into an animation that runs from a start velocity down to 0. reset clears
 * only accumulatedAngle, and state type 2 is the only type handled.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.view.animation.DecelerateInterpolator;

import java.util.HashSet;
import java.util.Iterator;

public final class RotateGestureHandler extends ProgressiveGestureDetector {
    public static final HashSet<Integer> supportedStates;
    public float rotateThreshold;
    public float accumulatedAngle;
    public float angularVelocity;
    
    static {
        supportedStates = new HashSet<Integer>();
        RotateGestureHandler.supportedStates.add(2);
    }
    
    public RotateGestureHandler(final Context context, final GesturesCoordinator gesturesCoordinator) {
        super(context, gesturesCoordinator);
    }
    
    @Override
    public final boolean canExecute(final int type) {
        return Math.abs(this.accumulatedAngle) >= this.rotateThreshold && super.canExecute(2);
    }
    
    @Override
    public final boolean analyzeMovement() {
        final FingerDistances distances = (FingerDistances) pointerDistances.get(new PointerPair((Integer) pointerIds.get(0), (Integer) pointerIds.get(1)));
        // The angle change is in degrees, taken as the previous finger vector minus the current
        // one, so its sign gives the turning direction; the two pointers are the first two ids.
        this.angularVelocity = (float)Math.toDegrees(Math.atan2(distances.previousDiffY, distances.previousDiffX) - Math.atan2(distances.currentDiffY, distances.currentDiffX));
        this.accumulatedAngle += this.angularVelocity;
        // While the gesture runs, each nonzero change goes to the listener and the start test is
        // skipped; a zero change falls through to that test.
        if (inProgress && this.angularVelocity != 0.0f) {
            ((org.maplibre.android.maps.c) listener).a(this, this.angularVelocity);
            return true;
        }
        if (this.canExecute(2)) {
            final org.maplibre.android.maps.c rotateListener = (org.maplibre.android.maps.c) listener;
            final AnimationHost host = rotateListener.f;
            final ScreenMetrics settings = host.settings;
            if (settings.rotateGesturesEnabled) {
                final float abs = Math.abs(this.angularVelocity);
                final double elapsed = this.currentEvent.getEventTime() - this.previousEvent.getEventTime();
                if (elapsed != 0.0) {
                    // Speed is degrees per millisecond of event time. Below 0.04 nothing starts,
                    // and up to 0.07 any angle passes. Above 0.07, 0.15 or 0.5 the total must
                    // reach at least 5, 7 or 15 degrees. For example, 2 degrees in 16 ms is 0.125,
                    // so the accumulated angle must reach 5.
                    final double speed = abs / elapsed;
                    final float totalAngle = Math.abs(this.accumulatedAngle);
                    // Slow rotations need a larger accumulated angle before the gesture starts.
                    if (!(speed < 0.04) && (!(speed > 0.07) || !(totalAngle < 5.0f)) && (!(speed > 0.15) || !(totalAngle < 7.0f)) && (!(speed > 0.5) || !(totalAngle < 15.0f))) {
                        // While rotating, the scale detector's span threshold takes the listener's
                        // field a and a running scale is marked interrupted; gestureStopped puts
                        // field e back.
                        if (settings.adjustScaleThreshold) {
                            final CameraPosition2 scaleDetector = host.gestures.scaleDetector;
                            scaleDetector.spanThreshold = rotateListener.a;
                            if (scaleDetector.inProgress) {
                                scaleDetector.interrupted = true;
                            }
                        }
                        if (host.hasActiveTransition()) {
                            host.transform.cancelTransitions();
                        }
                        final Iterator iterator = host.rotateListeners.iterator();
                        if (iterator.hasNext()) {
                            throw HashUtils.unexpectedElement(iterator);
                        }
                        this.gestureStarted();
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
    @Override
    public final void reset() {
        this.accumulatedAngle = 0.0f;
    }
    
    @Override
    public final void gestureStopped() {
        super.gestureStopped();
        // With no angular change on the last event, the velocity is zeroed, so the ratio below is
        // zero for any focal point off the origin.
        if (this.angularVelocity == 0.0f) {
            this.velocityX = 0.0f;
            this.velocityY = 0.0f;
        }
        // Angular velocity of the release around the focal point.
        final double projection = this.focalPoint.y * this.velocityX + this.velocityY * this.focalPoint.x;
        // The projection is divided by the squared distance of the focal point from the origin;
        // only its size is kept and the sign comes from the last angle change. For example, focal
        // (3,4) and velocity (2,0) give 4*2 + 0*3 = 8, and 8/25 = 0.32.
        final float ratio = (float)(projection / (Math.pow(this.focalPoint.y, 2.0) + Math.pow(this.focalPoint.x, 2.0)));
        final float absRatio = Math.abs(ratio);
        float signedRatio;
        if (this.angularVelocity < 0.0f) {
            signedRatio = -absRatio;
        }
        else {
            signedRatio = absRatio;
        }
        final org.maplibre.android.maps.c rotateListener = (org.maplibre.android.maps.c) listener;
        final float stopVelocityX = this.velocityX;
        final float stopVelocityY = this.velocityY;
        final AnimationHost host = rotateListener.f;
        final ScreenMetrics settings = host.settings;
        if (settings.adjustScaleThreshold) {
            host.gestures.scaleDetector.spanThreshold = rotateListener.e;
        }
        final Iterator iterator = host.rotateListeners.iterator();
        if (iterator.hasNext()) {
            throw HashUtils.unexpectedElement(iterator);
        }
        // The start velocity is field b times the signed ratio, clamped to the range -30 to 30.
        final float max = Math.max(-30.0f, Math.min(30.0f, rotateListener.b * signedRatio));
        final double angleToVelocity = Math.abs(this.angularVelocity) / (Math.abs(stopVelocityX) + Math.abs(stopVelocityY));
        // The animation is skipped when it is disabled in settings, when the clamped velocity is
        // below field c, or while scaling is still running and the angle per unit of linear
        // velocity is below field d.
        if (!settings.rotateVelocityAnimationEnabled || Math.abs(max) < rotateListener.c || (host.gestures.scaleDetector.inProgress && angleToVelocity < rotateListener.d)) {
            host.onGestureEnded();
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofFloat(max, 0.0f);
        final double absMax = Math.abs(max);
        // Duration in ms is 150 times (ln(e^-2 + |max|) + 2). It is 0 when max is 0 and grows
        // logarithmically; at |max| 30 it is about 810 ms.
        final long duration = (long)((Math.log(1.0 / Math.pow(2.718281828459045, 2.0) + absMax) + 2.0) * 150.0);
        final PointF focalPoint = this.focalPoint;
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new org.maplibre.android.maps.b(rotateListener, focalPoint));
        animator.addListener(new AnimatorAdapter(1, rotateListener));
        host.velocityAnimator = animator;
        host.scheduleAnimator(animator);
    }
    
    @Override
    public final HashSet handledTypes() {
        return RotateGestureHandler.supportedStates;
    }
}
