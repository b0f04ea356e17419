/*
 * Node whose setCallback discards the callback it receives, registering nothing.
 */
package unnamed;

public final class NoOpFocusObserver extends ModifierNode implements NodeCallbacks {
    @Override
    public final void setCallback(final ResultCallback callback) {
    }
}
