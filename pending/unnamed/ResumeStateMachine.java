/*
 * Keeps suspend state for one collect call on a flow: on resumption it saves the result, flags the
 * label and re-enters collect with itself as the continuation.
 */
package unnamed;

public final class ResumeStateMachine extends ContinuationImpl {
    public CollectingFlow spilledFlow;
    public Object spilledValue;
    public Object result;
    public int label;
    public final CollectingFlow flow;

    public ResumeStateMachine(CollectingFlow flow, Emitter emitter) {
        super(emitter);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= 0x80000000;
        return this.flow.collect(null, this);
    }
}
