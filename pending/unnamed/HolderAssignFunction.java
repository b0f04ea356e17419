/*
 * One-argument function that stores a visited object into the shared PatternWrapper holder, using
 * the rule picked by kind, and returns a Boolean.
 */
package unnamed;

public final class HolderAssignFunction extends FunctionLambdaBase implements Function1 {
    public final int kind;
    public final PatternWrapper next;

    public HolderAssignFunction(PatternWrapper patternWrapper, int i) {
        super(1);
        this.kind = i;
        this.next = patternWrapper;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        PatternWrapper patternWrapper = this.next;
        // Kind 0 always stores and returns TRUE. Kind 1 keeps only the first active Event and
        // leaves the holder unchanged after that. Any other kind stores a node whose layout is
        // attached and returns FALSE, otherwise TRUE.
        switch (i) {
            case 0:
                patternWrapper.value = (PointerNode) obj;
                return Boolean.TRUE;
            case 1:
                Event event = (Event) obj;
                Object obj2 = patternWrapper.value;
                if (obj2 == null && event.isActive) {
                    patternWrapper.value = event;
                } else if (obj2 != null) {
                    event.getClass();
                }
                return Boolean.TRUE;
            default:
                Node node = (Node) obj;
                boolean z = true;
                if (((ModifierNode) node).layout.isAttached) {
                    patternWrapper.value = node;
                    return Boolean.FALSE;
                }
                return z;
        }
    }
}
