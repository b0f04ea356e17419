/*
 * Continuation object that re-enters pr1.e with itself when resumed, keeping the resumed value in
 * result.
 */
package unnamed;

public final class ContinuationWrapper3 extends es {
    public int label;
    public Object result;
    public final pr1 invokeTarget;
    public yr1 callback;

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entry and leaves the lower bits as they were.
        label |= Integer.MIN_VALUE;
        pr1 pr = this.invokeTarget;
        Object rt = pr.e(null, this);
        return rt;
    }

    public ContinuationWrapper3(pr1 pr, Emitter completion) {
        super(completion);
        this.invokeTarget = pr;
    }
}
