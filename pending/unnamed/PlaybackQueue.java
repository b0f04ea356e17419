/*
 * Keeps a list of items, a set of keys already seen and an optional PlaybackState whose engine
 * applies position windows. getItems sorts the list on its first call, using a comparator built
 * from the given value, and the loaded flag stops later re-sorts. removeItem drops an item only if
 * its key is in seenKeys, and it cancels that key on pendingRequest when one is set. The counter
 * starts at the constructor's value, and keysLazy holds a snapshot state seeded with the empty key
 * set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class PlaybackQueue {
    public static final Scope DEFAULT_SPEC;
    public final AtomicLong counter;
    public boolean loaded;
    public RequestHandle primaryRequest;
    public final ArrayList items = new ArrayList();
    public final LazyHolder keysLazy;
    public final KeySet seenKeys;
    public RequestHandle pendingRequest;
    public PlaybackState player;
    public Cache cache;
    public RequestHandle fallbackRequest;
    public Listener listener;

    public PlaybackQueue(long j) {
        KeySet keySet = KeySets.EMPTY;
        seenKeys = new KeySet();
        counter = new AtomicLong(j);
        KeySet initialKeys = KeySets.EMPTY;
        keysLazy = CoreUtils.createSnapshotState(initialKeys);
    }

    public final KeySet getSeenKeys() {
        KeySet keySet = (KeySet) keysLazy.getValue();
        return keySet;
    }

    public final boolean applyWindow(NullableValue nullableValue, long j, long j0, RangeMode rangeMode, boolean z) {
        boolean z0;
        PlaybackState h = player;
        // With no player attached, the window counts as applied and true is returned.
        if (h != null) {
            WindowEngine mediaPlayer = h.engine;
            long position = mediaPlayer.toPosition(nullableValue, j);
            long position0 = mediaPlayer.toPosition(nullableValue, j0);
            // Direction is set before applyRange, so the range is applied with the requested
            // reverse flag.
            mediaPlayer.setReverse(z);
            z0 = mediaPlayer.applyRange(position, position0, false, rangeMode);
        }
        else {
            z0 = true;
        }

        return z0;
    }

    public final ArrayList getItems(NullableValue nullableValue) {
        boolean z = loaded;
        ArrayList arrayList = items;
        // Once loaded is true, later calls return the list as it stands, without sorting, even if
        // a different value is passed.
        if (!z) {
            SwitchLambda arrangement = new SwitchLambda(16, nullableValue);
            ComparatorWrapper comparator = new ComparatorWrapper(1, arrangement);
            ListHelper.sortWith(arrayList, comparator);
            loaded = true;
        }

        return arrayList;
    }

    public final void removeItem(ItemKey item) {
        long id = item.key;
        KeySet keySet = seenKeys;
        // Keys not in seenKeys are ignored, so removing an unknown or already removed item does
        // nothing and cancels nothing.
        if (keySet.contains(id)) {
            ArrayList arrayList = items;
            arrayList.remove(item);
            keySet.remove(id);
            RequestHandle i = pendingRequest;
            if (i != null) {
                i.cancel(id);
            }
        }
    }

    static {
        DispatchFunction qd = new DispatchFunction(3);
        ProtoDecoderFunction ld = new ProtoDecoderFunction(23);
        DEFAULT_SPEC = new Scope((DispatchFunction) qd, 27, (ProtoDecoderFunction) ld);
    }
}
