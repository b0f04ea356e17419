/*
 * Animator listener that forwards cancel, end and start events to one of two targets chosen by
 * kind. For kind 0 the target is an AnimationHost: start resets its controller and begins its
 * tracker with 1, cancel only resets, and end calls finish. Any other kind treats the target as
 * org.maplibre.android.maps.c and calls methods on its f field in the same pattern.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorAdapter extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    /**
     * The target is cast on every event, so it must match kind, or a ClassCastException is thrown.
     */
    public AnimatorAdapter(int i, Object caller) {
        super();
        this.kind = i;
        this.target = caller;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                ((AnimationHost) this.target).controller.reset();
                return;
            default:
                ((org.maplibre.android.maps.c) this.target).f.a.b();
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                ((AnimationHost) this.target).finish();
                return;
            default:
                ((org.maplibre.android.maps.c) this.target).f.c();
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                AnimationHost animationHost = (AnimationHost) this.target;
                animationHost.controller.reset();
                animationHost.tracker.begin(1);
                return;
            default:
                org.maplibre.android.maps.c cVar = (org.maplibre.android.maps.c) this.target;
                cVar.f.a.b();
                cVar.f.e.a(1);
                return;
        }
    }
}
