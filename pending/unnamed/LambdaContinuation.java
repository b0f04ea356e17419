/*
 * Runs one of three suspend-lambda bodies selected by caseIndex. invoke casts its three arguments
 * to the types that case expects, then builds a fresh instance with arity 3, the same caseIndex
 * and the continuation as its Emitter, and drives it through invokeSuspend. invokeSuspend passes
 * the incoming result to ResultChecks.throwOnFailure and returns tf2.a in every case, and invoke
 * returns tf2.a too.
 */
package unnamed;

public final class LambdaContinuation
extends SuspendLambdaBase
implements TriFunction {
    /**
     * Selects the branch in both methods and is copied unchanged into the instance that invoke
     * creates.
     */
    public final int caseIndex;

    public LambdaContinuation(int arity, Emitter completion, int caseIndex) {
        super(arity, completion);
        this.caseIndex = caseIndex;
    }

    /**
     * Casts run first, so an argument of the wrong type throws ClassCastException before any
     * instance is built; case 1 reads floatValue and discards it, so a non-Number argument still
     * throws.
     */
    @Override
    public final Object invoke(Object receiver, Object argument, Object continuation) {
        int index = this.caseIndex;
        tf2 unit = tf2.a;
        switch (index) {
            case 0: {
                ot scope = (ot)receiver;
                long offset = ((PackedOffset)argument).packedValue;
                Emitter emitter = (Emitter)continuation;
                new LambdaContinuation(3, emitter, 0).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ot scope = (ot)receiver;
                ((Number)argument).floatValue();
                Emitter emitter = (Emitter)continuation;
                new LambdaContinuation(3, emitter, 1).invokeSuspend(unit);
                return unit;
            }
            default: {
                GestureScope scope = (GestureScope)receiver;
                long offset = ((PackedOffset)argument).packedValue;
                Emitter emitter = (Emitter)continuation;
                new LambdaContinuation(3, emitter, 2).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int index = this.caseIndex;
        tf2 unit = tf2.a;
        switch (index) {
            default: {
                ResultChecks.throwOnFailure(result);
                return unit;
            }
            case 1: {
                ResultChecks.throwOnFailure(result);
                return unit;
            }
            case 2: 
        }
        ResultChecks.throwOnFailure(result);
        return unit;
    }
}
