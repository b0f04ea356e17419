/*
 * Continuation frame whose q stores the resumed value, sets the label's sign bit, then calls fl2.h
 * with itself.
 */
package unnamed;

public final class SuspendResultState extends es {
    public Object result;
    public int label;

    public SuspendResultState(cs completion) {
        super(completion);
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return fl2.h(this);
    }

}
