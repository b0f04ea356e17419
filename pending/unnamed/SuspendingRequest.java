/*
 * Continuation frame for CameraFactory.awaitFloat: on resume it stores the result, sets the
 * label's top bit and re-enters awaitFloat with itself as the continuation.
 */
package unnamed;

public final class SuspendingRequest extends ContinuationImpl {
    public FloatHolder collector;
    public Object result;
    public int label;

    public SuspendingRequest(Emitter completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return CameraFactory.awaitFloat(null, 0.0f, this);
    }
}
