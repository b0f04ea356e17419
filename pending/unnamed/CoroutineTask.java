/*
 * A continuation that stores the value it is resumed with, sets the top bit of labelBits, and then
 * re-enters TimedCalls.run with itself.
 */
package unnamed;

public final class CoroutineTask extends ContinuationImpl {
    public Object result;
    public FloatHolder flowState;
    public int labelBits;
    public ParentContext parentContext;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= 0x80000000;
        return TimedCalls.run(null, 0L, this);
    }

    public CoroutineTask(CallerContinuation completion) {
        super(completion);
    }
}
