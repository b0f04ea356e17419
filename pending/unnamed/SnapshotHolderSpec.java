/*
 * Modifier element that carries one Function1 into a SnapshotHolderNode. createData builds a new
 * node holding it, and applyTo swaps the function on an existing node. Equality is by reference to
 * the same function object, so a new lambda instance counts as a change. hashCode uses the
 * function's own hash, which stays consistent with that identity test.
 */
package unnamed;

final class SnapshotHolderSpec extends ModifierElement {
    public final Function1 state;

    public SnapshotHolderSpec(Function1 function1) {
        this.state = function1;
    }

    @Override
    public final ModifierNode createData() {
        SnapshotHolderNode snapshotHolderNode = new SnapshotHolderNode();
        snapshotHolderNode.state = this.state;
        return snapshotHolderNode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnapshotHolderSpec)) {
            return false;
        }
        return this.state == ((SnapshotHolderSpec) obj).state;
    }

    @Override
    public final void applyTo(ModifierNode modifierNode) {
        ((SnapshotHolderNode) modifierNode).state = this.state;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }
}
