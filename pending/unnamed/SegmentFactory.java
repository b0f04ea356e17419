/*
 * Supplies one shared function object, INSTANCE, that builds a new xx1 from a numeric id and the
 * previous xx1; the id is narrowed with longValue, so any Number is accepted.
 */
package unnamed;

public final class SegmentFactory
extends w80
implements l80 {
    public static final SegmentFactory INSTANCE = new SegmentFactory(2, wx1.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object f(Object id, Object previous) {
        long segmentId = ((Number)id).longValue();
        xx1 previousSegment = (xx1)previous;
        int ignored = wx1.a;
        return new xx1(segmentId, previousSegment, 0);
    }

    public SegmentFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
