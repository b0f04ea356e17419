/*
 * Adapts an EmitDelegate to the FlowCollector interface by forwarding each emitted value, together
 * with its continuation, to the delegate.
 */
package unnamed;

public final class EmitAdapter implements FlowCollector {
    public final EmitDelegate delegate;

    public EmitAdapter(EmitDelegate delegate2) {
        delegate = delegate2;
    }

    @Override // unnamed.FlowCollector
    public final Object emit(Object obj, Continuation c) {
        Object obj0 = delegate.emitValue(c, obj);
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        // The suspended marker must be passed back unchanged so the caller suspends; any other
        // delegate result is replaced by Unit.
        if (obj0 == suspended) {
            return obj0;
        }

        return Unit.INSTANCE;
    }
}
