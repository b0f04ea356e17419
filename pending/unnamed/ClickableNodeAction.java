/*
 * Runs one of two actions on a node, chosen by mode: mode 0 reads an indication through lj0.z and,
 * when it differs from the stored one, detaches the old indication node; any other mode runs
 * node.z.a() and reports Boolean.TRUE.
 */
package unnamed;

public final class ClickableNodeAction implements w70 {
    public final int mode;
    public final r node;

    @Override
    public final Object a() {
        int mode = this.mode;
        r node = this.node;
        switch(mode) {
            case 0: {
                qe0 indication = (qe0)lj0.z(node, ne0.a);
                if(indication == null) {
                    uf0.a("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: " + indication);
                }
                // The new indication is stored before the comparison, so B holds it whichever
                // branch follows.
                qe0 previousIndication = node.B;
                node.B = indication;
                // Nothing is detached on the first assignment, when there is no previous
                // indication, or when nh0.g reports the two as equal.
                if(previousIndication != null && !nh0.g(indication, previousIndication)) {
                    uv indicationNode = node.D;
                    // An existing indication node D is handed to O0 before it is cleared; with no
                    // node, D is cleared and X0 runs only when K is false.
                    if(indicationNode != null || !node.K) {
                        if(indicationNode != null) {
                            node.O0(indicationNode);
                        }
                        node.D = null;
                        node.X0();
                    }
                }
                return tf2.a;
            }
            default: {
                node.z.a();
                return Boolean.TRUE;
            }
        }
    }

    public ClickableNodeAction(r node, int mode) {
        this.mode = mode;
        this.node = node;
    }
}
