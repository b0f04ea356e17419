/*
 * Holds one StateHolder reference, fixed at construction.
 */
package unnamed;

public final class ScopeHolder {
    public final StateHolder stateHolder;

    public ScopeHolder(StateHolder stateHolder) {
        this.stateHolder = stateHolder;
    }
}
