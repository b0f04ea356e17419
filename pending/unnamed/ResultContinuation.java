/*
 * Holds the state of one suspended call: invokeSuspend stores the resumed result, flags the label,
 * and calls Geometry2.resumeWith again with this continuation.
 */
package unnamed;

public final class ResultContinuation extends ContinuationImpl {
    public Object value;
    public int labelIndex;
    public f62 collector;
    public CoroutineJob state;

    public ResultContinuation(Continuation $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Sets only the sign bit, leaving the lower 31 bits of the label unchanged.
        this.labelIndex |= Integer.MIN_VALUE;
        return Geometry2.resumeWith(null, 0L, this);
    }
}
