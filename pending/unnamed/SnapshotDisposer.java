/*
 * Callback that casts its argument to ObservedValue, enters the current snapshot and restores it
 * with that snapshot's read observer (null without a current snapshot), then returns tf2.a.
 */
package unnamed;

public final class SnapshotDisposer implements h80 {
    public final int kind;

    public SnapshotDisposer(SnapshotOwner snapshotOwner, int i) {
        this.kind = i;
    }

    @Override
    public final Object g(Object obj) {
        ObservedValue observedValue = (ObservedValue) obj;
        StateSnapshot snapshot = Snapshots.current();
        h80 observer = snapshot != null ? snapshot.readObserver() : null;
        Snapshots.restore(snapshot, Snapshots.enter(snapshot), observer);
        observedValue.getClass();
        return tf2.a;
    }
}
