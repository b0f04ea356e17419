/*
 * Wraps an upstream Flow so that its values reach the downstream collector through a
 * Continuation2. That Continuation2 is built from this wrapper, a holder and the collector.
 */
package unnamed;

public final class FlowWrapper implements Flow {
    public final Flow upstream;

    public FlowWrapper(Flow flow) {
        upstream = flow;
    }

    @Override // unnamed.Flow
    public final Object collect(FlowCollector collector, Continuation c) {
        PatternWrapper ref = new PatternWrapper();
        // The holder starts as Value.EMPTY before any upstream value arrives, and the same holder
        // instance is handed to the wrapped collector.
        ref.value = Value.EMPTY;
        Continuation2 wrapped = new Continuation2(this, ref, collector);
        Object result = upstream.collect(wrapped, c);
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        if (result == suspended) {
            return result;
        }

        return Unit.INSTANCE;
    }
}
