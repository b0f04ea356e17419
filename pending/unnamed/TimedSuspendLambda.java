/*
 * Continuation frame tied to a TimedSource: on resume it saves the result, sets the label's top
 * bit and calls source.await again with zero and itself, returning whatever that call returns.
 */
package unnamed;

public final class TimedSuspendLambda extends ContinuationImpl {
    public CoroutineJob flow;
    public Object result;
    public int label;
    public final TimedSource source;

    public TimedSuspendLambda(TimedSource source, ContinuationImpl completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return source.await(0L, this);
    }
}
