/*
 * Holds the suspended state of SuspendCalls.execute between suspension points, so its locals
 * survive a resume.
 */
package unnamed;

public final class ContinuationWrapper2 extends ContinuationImpl {
    public int labelState;
    public Object result;
    public CoroutineJob owner;
    public ValueCollector scope;
    public DispatchTarget job;
    public DataSegment context;
    public Function2 block;
    public float progress;

    public ContinuationWrapper2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of labelState is set before re-entering execute with this object, which also
        // carries the new result.
        this.labelState |= Integer.MIN_VALUE;
        return SuspendCalls.execute(null, 0L, null, this);
    }
}
