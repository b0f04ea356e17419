/*
 * Pools ByteSegment objects in buckets chosen by thread id, each bucket an AtomicReference to a
 * linked chain of segments. recycle pushes an unlinked, unshared segment onto the chain, and take
 * pops the front or allocates a new segment. While working, both swap the bucket to the EMPTY
 * marker with getAndSet, so a concurrent caller that sees EMPTY bypasses the pool instead of
 * waiting.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SegmentPool {
    public static final ByteSegment EMPTY = new ByteSegment(new byte[0], 0, 0, false);
    public static final int bucketCount;
    public static final AtomicReference[] buckets;

    static {
        // With 4 processors, highestOneBit(7) gives 4 buckets; with 1 processor, highestOneBit(1)
        // gives 1.
        int size = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);
        bucketCount = size;
       AtomicReference[] refs = new AtomicReference[size];
        for (int i = 0; i < size; i++) {
            refs[i] = new AtomicReference();
        }
        buckets = refs;
    }

    public static final void recycle(ByteSegment segment) {
        segment.getClass();
        if (segment.next != null || segment.prev != null) {
            Assertions.fail("Failed requirement.");
            return;
        }
        if (segment.shared) {
            return;
        }
        // bucketCount is a power of two, so the mask picks a bucket per thread
        int bucketIndex = (int) (Thread.currentThread().getId() & (bucketCount - 1L));
       AtomicReference bucket = buckets[bucketIndex];
       ByteSegment next = (ByteSegment) bucket.getAndSet(EMPTY);
        if (next == EMPTY) {
            return;
        }
       // The front segment's limit records the chain's total bytes: the first push sets 8192, each
       // later push adds 8192, and once it reaches 65536 (8 segments) the new segment is dropped
       // and the chain put back.
       int oldSize = next != null ? next.limit : 0;
        if (oldSize >= 65536) {
            bucket.set(next);
        } else {
            segment.next = next;
            segment.pos = 0;
            segment.limit = oldSize + 8192;
            bucket.set(segment);
        }
    }

    public static final ByteSegment take() {
        int bucketIndex = (int) (Thread.currentThread().getId() & (bucketCount - 1L));
       AtomicReference bucket = buckets[bucketIndex];
       ByteSegment front = (ByteSegment) bucket.getAndSet(EMPTY);
        if (front == EMPTY) {
            return new ByteSegment();
        }
        if (front == null) {
            bucket.set(null);
            return new ByteSegment();
        }
        bucket.set(front.next);
        front.next = null;
        front.limit = 0;
        return front;
    }
}
