/*
 * Continuation frame for ListEncoder.runSuspended. invokeSuspend stores the resumed value in
 * result, sets the sign bit of label and re-enters runSuspended with this frame.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationImpl {
    public Collector completion;
    public Object result;
    public int label;

    @Override // unnamed.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ListEncoder.runSuspended(null, this);
    }

    public ContinuationWrapper(Emitter emitter) {
        super(emitter);
    }
}
