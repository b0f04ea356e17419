/*
 * Tracks one drag pointer for an owner. e(delta) accumulates movement and asks owner.b to apply a
 * candidate position, keeping lastPosition and accumulatedDelta in step. a(...) stores the
 * velocity, notifies owner.f and resets the accumulator. Most actions are gated on ax1.a(owner,
 * pointerId), and the drag steps also depend on the value from source.a() reporting B() true.
 */
package unnamed;

public final class DragGestureHandler implements w82 {
    public final zw1 owner;
    public final long pointerId;
    public final zv1 source;
    public long lastPosition;
    public long accumulatedDelta;
    public rv1 velocityTracker;

    public DragGestureHandler(zv1 source, zw1 owner, long pointerId) {
        this.source = source;
        this.owner = owner;
        this.pointerId = pointerId;
        this.lastPosition = 0L;
        this.accumulatedDelta = 0L;
        this.velocityTracker = cn1.j;
    }

    @Override
    public final void onCancel() {
        // onCancel and b() share the same body: the listener in owner.h is called only when ax1.a
        // accepts this pointer, and a null listener is skipped.
        long j = this.pointerId;
        zw1 owner = this.owner;
        if (ax1.a(owner, j)) {
            uv1 listener = owner.h;
            if (listener != null) {
                listener.a();
            }
        }
    }

    @Override
    public final void b() {
        long j = this.pointerId;
        zw1 owner = this.owner;
        if (ax1.a(owner, j)) {
            uv1 listener = owner.h;
            if (listener != null) {
                listener.a();
            }
        }
    }

    @Override
    public final void e(long delta) {
        jk0 signedDistance = (jk0) this.source.a();
        zw1 owner = this.owner;
        if (signedDistance != null) {
            if (signedDistance.B()) {
                if (!ax1.a(owner, this.pointerId)) {
                    return;
                }
                // The delta is added to the running total first, so a move that owner.b refuses is
                // not lost; the next call retries with the larger total, measured from the
                // unchanged lastPosition.
                this.accumulatedDelta = ic1.e(this.accumulatedDelta, delta);
                long newPos = ic1.e(this.lastPosition, this.accumulatedDelta);
                boolean applied = owner.b(signedDistance, newPos, this.lastPosition, this.velocityTracker, true);
                if (applied) {
                    this.lastPosition = newPos;
                    this.accumulatedDelta = 0L;
                }
            }
        }
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d() {
    }

    @Override
    public final void a(long unit, rv1 velocity) {
        // Stored before the early returns, so later calls to e(...) pass this velocity to owner.b
        // even when the rest of this method is skipped.
        this.velocityTracker = velocity;
        jk0 distance = (jk0) this.source.a();
        if (distance != null && !distance.B()) {
            return;
        }
        zw1 owner = this.owner;
        if (distance != null) {
            rv1 velocityTracker = this.velocityTracker;
            a8 startCallback = owner.f;
            if (startCallback != null) {
                startCallback.l(Boolean.TRUE, distance, new ic1(unit), velocityTracker);
            }
            this.lastPosition = unit;
        }
        // A null distance skips the callback and the position update but can still reach this
        // reset.
        if (!ax1.a(owner, this.pointerId)) {
            return;
        }
        this.accumulatedDelta = 0L;
    }
}
