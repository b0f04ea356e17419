/*
 * Carries state for GestureHelpers.processUpdates across calls; q stores the resumed result, sets
 * the top bit of label, and calls processUpdates again with this object as its only non-null
 * argument.
 */
package unnamed;

public final class SuspendContinuation extends es {
    public f62 state;
    public UpdateHandler updateHandler;
    public no1 flagRef;
    public Object result;
    public int label;

    public SuspendContinuation(cs continuation) {
        super(continuation);
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return GestureHelpers.processUpdates(null, null, null, null, this);
    }
}
