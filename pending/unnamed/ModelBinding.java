/*
 * Immutable pairing of a BoundModel with a BindingCallback, both set once.
 */
package unnamed;

public final class ModelBinding {
    public ModelBinding(BoundModel model, BindingCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    public final BoundModel model;
    public final BindingCallback callback;
}
