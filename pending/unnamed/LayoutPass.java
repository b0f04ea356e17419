/*
 * Runs one of three deferred layout steps on the as0 it holds, chosen by kind. Kind 0 resets each
 * child's placement counters and runs the lookahead's D0().b() while the children's n flags mirror
 * the lookahead's. It then marks children that were left unplaced and copies their u.d flags into
 * u.e. Kind 1 picks a placement scope and places the lookahead at coordinator.r. Any other kind
 * calls e(coordinator.B) on the node's T0().
 */
package unnamed;

public final class LayoutPass extends ak0 implements w70 {
    public final int kind;
    public final as0 nodeCoordinator;

    public LayoutPass(as0 nodeCoordinator, int kind) {
        super(0);
        this.kind = kind;
        this.nodeCoordinator = nodeCoordinator;
    }

    @Override
    public final Object a() {
        int i = this.kind;
        tf2 unit = tf2.a;
        as0 coordinator = this.nodeCoordinator;
        switch (i) {
            case 0: {
                el0 hostState = coordinator.i;
                hostState.h = 0;
                al0 node = hostState.a;
                al0 rootNode = hostState.a;
                o91 rootList = node.y();
                Object[] rawNodes = rootList.d;
                int rootSize = rootList.f;
                // Saves each child's l into k and sets l to Integer.MAX_VALUE, so that after the
                // pass a child whose l is still unchanged can be spotted; InLayoutBlock usage also
                // drops to NotUsed.
                for (int idx = 0; idx < rootSize; idx++) {
                    as0 nodeState = ((al0) rawNodes[idx]).K.q;
                    nodeState.getClass();
                    int current = nodeState.l;
                    nodeState.k = current;
                    nodeState.l = Integer.MAX_VALUE;
                    if (nodeState.m == yk0.InLayoutBlock) {
                        nodeState.m = yk0.NotUsed;
                    }
                }
                al0 script = hostState.a;
                o91 scriptList = script.y();
                Object[] scriptNodes = scriptList.d;
                int scriptSize = scriptList.f;
                // Clears each child's u.d before the pass; the value is copied into u.e at the
                // end.
                for (int idx = 0; idx < scriptSize; idx++) {
                    al0 current = (al0) scriptNodes[idx];
                    as0 nodeState = current.K.q;
                    nodeState.getClass();
                    bl0 lines = nodeState.u;
                    lines.d = false;
                }
                vr0 inner = coordinator.o().V;
                // The children's T0() n flags take the lookahead's n only for the duration of the
                // D0().b() call and are set to false afterwards.
                if (inner != null) {
                    boolean innerFlag = inner.n;
                    y81 childrenQueue = (y81) rootNode.n();
                    int queueSize = ((o91) childrenQueue.e).f;
                    for (int child = 0; child < queueSize; child++) {
                        tr0 measured = ((al0) childrenQueue.get(child)).J.d.T0();
                        if (measured != null) {
                            measured.n = innerFlag;
                        }
                    }
                }
                vr0 measured = coordinator.o().V;
                // getClass() throws NullPointerException when V is null, so this step requires a
                // lookahead.
                measured.getClass();
                measured.D0().b();
                vr0 lookaheadMeasured = coordinator.o().V;
                if (lookaheadMeasured != null) {
                    y81 mutableVector = (y81) rootNode.n();
                    int vectorSize = ((o91) mutableVector.e).f;
                    for (int child = 0; child < vectorSize; child++) {
                        tr0 measuredNode = ((al0) mutableVector.get(child)).J.d.T0();
                        if (measuredNode != null) {
                            measuredNode.n = false;
                        }
                    }
                }
                o91 afterReset = rootNode.y();
                Object[] nodes = afterReset.d;
                int size = afterReset.f;
                for (int j = 0; j < size; j++) {
                    as0 nodeState = ((al0) nodes[j]).K.q;
                    nodeState.getClass();
                    // Example: a child with l = 2 before the pass gets k = 2 and l = MAX_VALUE. If
                    // b() leaves l untouched, 2 != MAX_VALUE and s0(true) runs. A child that was
                    // already at MAX_VALUE has k == l and is skipped.
                    int previous = nodeState.k;
                    int current = nodeState.l;
                    // Children no longer placed in this pass are marked as unplaced.
                    if (previous != current && current == Integer.MAX_VALUE) {
                        nodeState.s0(true);
                    }
                }
                o91 afterCopy = rootNode.y();
                Object[] nodesCopy = afterCopy.d;
                int copySize = afterCopy.f;
                for (int idx = 0; idx < copySize; idx++) {
                    as0 nodeState = ((al0) nodesCopy[idx]).K.q;
                    nodeState.getClass();
                    bl0 lines = nodeState.u;
                    lines.e = lines.d;
                }
                return unit;
            }
            case 1: {
                el0 hostState = coordinator.i;
                boolean outermost = fq0.J(hostState.a);
                gj1 placementScope = null;
                // Outside the outermost node, and when hostState.c is false, the scope comes from
                // the wrapper's T0(); otherwise it comes straight from the wrapper's o. If either
                // lookup yields null, the owner's placement scope from dl0.a is used.
                if (!outermost && !hostState.c) {
                    sa1 wrappedBy = hostState.a().t;
                    if (wrappedBy != null) {
                        tr0 lookahead = wrappedBy.T0();
                        if (lookahead != null) {
                            placementScope = lookahead.o;
                        }
                    }
                } else {
                    tr0 wrappedBy = hostState.a().t;
                    if (wrappedBy != null) {
                        placementScope = wrappedBy.o;
                    }
                }
                gj1 scope = placementScope == null ? ((c5) dl0.a(hostState.a)).getPlacementScope() : placementScope;
                vr0 lookahead = hostState.a().T0();
                lookahead.getClass();
                gj1.i(scope, lookahead, coordinator.r);
                return unit;
            }
        }

        // Fallback for any kind other than 0 or 1; getClass() again fails fast on a null T0().
        z51 coordinatorRaw = coordinator.i.a().T0();
        coordinatorRaw.getClass();
        coordinatorRaw.e(coordinator.B);
        return unit;
    }
}
