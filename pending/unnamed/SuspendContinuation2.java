/*
 * Continuation frame that keeps the suspended call's fields. On resume it stores the result, sets
 * the sign bit of labelBits, and re-enters the helper with itself.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationImpl {
    public Collector collector;
    public int labelBits;
    public Object result;
    public Function1 transform;

    public SuspendContinuation2(Emitter emitter) {
        super(emitter);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return CoroutineSingletons.suspendHelper(null, 0L, null, this);
    }
}
