/*
 * A LayoutSpec, shared as INSTANCE, that records one Change against the target's key set. It reads
 * the Change from slot 0 of the scope, stops if the target has no keys, wraps those keys in a
 * KeySet, stores the pairing in the target's pending ChangeMap and queues a QueuedChange for the
 * same KeySet.
 */
package unnamed;

import java.util.Set;

public final class ParamSetCollector extends LayoutSpec {
    public static final ParamSetCollector INSTANCE = new ParamSetCollector(0, 1, 1);

    public ParamSetCollector(int i, int i1, int i2) {
        super(i, i1, i2);
    }

    @Override // unnamed.LayoutSpec
    public final void collect(MeasureScope scope, Constraints2 list, NodeScope index, Placeable width, LayoutContext childrenConfig) {
        Change change = (Change) scope.get(0);
        Set collectors = width.keys;
        // With no keys there is nothing to record, so neither pending nor the queue is touched.
        if (collectors == null) {
            return;
        }
        KeySet keySet = new KeySet(collectors);
        ChangeMap pending = width.pending;
        // The pending map is created on first use and stored on the target, so later calls add to
        // the same map.
        if (pending == null) {
            long[] emptyLongs = EmptyArrays.LONGS;
            pending = new ChangeMap();
            width.pending = pending;
        }
        pending.set(change, keySet);
        // The queued entry shares the KeySet instance just stored in pending, with -1 as its
        // second argument.
        width.queue.add(new QueuedChange(keySet, -1));
    }
}
