/*
 * Continuation frame that records a resumed result and re-enters CameraFactory.i with itself.
 */
package unnamed;

public final class SuspendedResultWrapper extends es {
    public int labelBits;
    public f62 owner;
    public Object result;

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Sets the top bit of labelBits before re-entering.
        this.labelBits |= Integer.MIN_VALUE;
        return CameraFactory.i(null, this);
    }

    public SuspendedResultWrapper(cs continuation) {
        super(continuation);
    }
}
