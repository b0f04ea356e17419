/*
 * Scroll state that keeps offset, velocity, target and limit in GroupSession holders and sends all
 * scroll work through one ScrollableDelegate built around itself. Two derived values built from
 * CounterCondition objects with modes 0 and 1 answer the scroll-direction queries. performFling
 * runs a scroll through the delegate, and dispatchScrollDelta hands the raw delta to it and
 * returns its result.
 */
package unnamed;

public final class DragState implements ScrollBehavior {
    public static final Scope saver;
    public final GroupSession offsetState;
    public final GroupSession velocityState;
    public final GroupSession targetState;
    public float lastOffset;
    public final o81 anchors;
    public final GroupSession limitState;
    public final ScrollableDelegate flow;
    public final DerivedValue isAtStart;
    public final DerivedValue isAtEnd;

    static {
        DispatchFunction dispatch = new DispatchFunction(2);
        ProtoDecoderFunction decoder = new ProtoDecoderFunction(19);
        // Shared saver built from a dispatch function and a proto decoder.
        saver = new Scope(dispatch, 27, decoder);
    }

    public DragState(int i) {
        this.offsetState = new GroupSession(i);
        this.velocityState = new GroupSession(0);
        this.targetState = new GroupSession(0);
        this.anchors = new o81();
        // The limit starts at Integer.MAX_VALUE, and the offset starts at the constructor
        // argument.
        this.limitState = new GroupSession(Integer.MAX_VALUE);
        NodeOwnerHost host = new NodeOwnerHost(24, this);
        this.flow = new ScrollableDelegate(host);
        this.isAtStart = ComposeCache.createAction(new CounterCondition(this, 0));
        this.isAtEnd = ComposeCache.createAction(new CounterCondition(this, 1));
    }

    @Override
    public final boolean canScrollBackward() {
        // The backward answer comes from isAtEnd (mode 1) and the forward answer from isAtStart
        // (mode 0).
        return ((Boolean) this.isAtEnd.getValue()).booleanValue();
    }

    @Override
    public final boolean isScrollingNow() {
        return this.flow.isActive();
    }

    @Override
    public final boolean canScrollForward() {
        return ((Boolean) this.isAtStart.getValue()).booleanValue();
    }

    @Override
    public final Object performFling(ScrollPriority priority, l80 block, es continuation) {
        Object result = this.flow.runScroll(priority, block, continuation);
        if (result != pt.COROUTINE_SUSPENDED) {
            result = tf2.a;
        }
        // A suspension marker is passed back unchanged so the coroutine can resume later; any
        // other result becomes tf2.a.
        return result == pt.COROUTINE_SUSPENDED ? result : tf2.a;
    }

    @Override
    public final float dispatchScrollDelta(float f) {
        return this.flow.dispatch(f);
    }
}
