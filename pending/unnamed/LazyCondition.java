/*
 * Evaluates a condition on a TransitionModel lazily, with kind choosing which formula runs.
 */
package unnamed;

public final class LazyCondition implements Action {
    public final int kind;
    public final TransitionModel source;

    public LazyCondition(TransitionModel v, int i) {
        this.kind = i;
        this.source = v;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        int i = this.kind;
        TransitionModel s = this.source;
        switch (i) {
            case 0:
                // Kind 0 is true when the target state differs from the current one, or a start
                // time is recorded (Long.MIN_VALUE means none), or seeking is on. Any other kind
                // defers to evaluate().
                return Boolean.valueOf(!ObjectUtils.areEqual(s.targetState.getValue(), s.currentState()) || Long.MIN_VALUE != s.startTimeNanos.getLongValue() || ((Boolean) s.seeking.getValue()).booleanValue());
            default:
                return s.evaluate();
        }
    }
}
