/*
 * Modifier element that creates or updates a FlaggedNode, copying its DragState source and setting
 * the node's flag to true.
 */
package unnamed;

public final class ModifierElementWithFlag extends ModifierElement {
    public final DragState source;

    public ModifierElementWithFlag(DragState dragState) {
        this.source = dragState;
    }

    @Override
    public final LayoutNode2 create() {
        FlaggedNode flaggedNode = new FlaggedNode();
        flaggedNode.source = this.source;
        flaggedNode.flag = true;
        return flaggedNode;
    }

    /**
     * Equality depends only on source, compared with AutofillKt.g; the flag is fixed at true, so
     * it is never compared.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ModifierElementWithFlag)) {
            return false;
        }
        ModifierElementWithFlag modifierElementWithFlag = (ModifierElementWithFlag) obj;
        if (AutofillKt.g(this.source, modifierElementWithFlag.source)) {
            return true;
        }
        return false;
    }

    @Override
    public final void update(LayoutNode2 layoutNode2) {
        FlaggedNode flaggedNode = (FlaggedNode) layoutNode2;
        flaggedNode.source = this.source;
        flaggedNode.flag = true;
    }

    @Override
    public final int hashCode() {
        // Mixes the source hash with the constant false through e3.d, then adds the hash of true;
        // only the source can vary between instances.
        return Boolean.hashCode(true) + e3.d(this.source.hashCode() * 31, 31, false);
    }
}
