/*
 * A SnapshotRecord that carries a long timeDelta. withTime copies it under a new timestamp, and
 * copyFrom takes the delta from another record.
 */
package unnamed;

public final class TimedCopyNode extends SnapshotRecord {
    public long timeDelta;

    public TimedCopyNode(long j, long j2) {
        super(j);
        this.timeDelta = j2;
    }

    @Override
    public final SnapshotRecord withTime(long timestamp) {
        return new TimedCopyNode(timestamp, this.timeDelta);
    }

    @Override
    public final void copyFrom(SnapshotRecord other) {
        // other must be a TimedCopyNode, or the cast throws.
        this.timeDelta = ((TimedCopyNode) other).timeDelta;
    }
}
