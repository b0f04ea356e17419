/*
 * A modifier element that creates StateFactoryNode instances carrying its callback, and on update
 * writes the callback into an existing node. Equality compares callbacks by identity, so two
 * elements holding the same callback object count as equal.
 */
package unnamed;

final class StateFactory extends ModifierElement {
    public final Function1 callback;

    public StateFactory(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final ModifierNode create() {
        StateFactoryNode node = new StateFactoryNode();
        node.delegate = callback;
        return node;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StateFactory)) {
            return false;
        }
        Function1 other = ((StateFactory) o).callback;
        return this.callback == other;
    }

    @Override
    public final void update(ModifierNode node) {
        ((StateFactoryNode) node).delegate = callback;
    }

    /**
     * The hash comes from the callback, which agrees with equals because equal elements share the
     * same callback object.
     */
    @Override
    public final int hashCode() {
        return callback.hashCode();
    }
}
