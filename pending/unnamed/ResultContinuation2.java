/*
 * Continuation state for GestureHelpers.detect: q stores the resumed result, sets the sign bit of
 * label, and re-enters detect with this object.
 */
package unnamed;

public final class ResultContinuation2 extends es {
    public Object result;
    public int label;
    public ScrollSpec repository;
    public w82 owner;
    public sk1 tracker;

    public ResultContinuation2(cs continuation) {
        super(continuation);
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return GestureHelpers.detect(null, null, null, this);
    }
}
