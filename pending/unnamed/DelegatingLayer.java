/*
 * Modifier node whose draw pass hands the current draw scope to a replaceable function held in a
 * public field.
 */
package unnamed;

public final class DelegatingLayer extends ModifierNode implements EventCallback {
    public Function1 delegate;

    @Override
    public final void draw(DrawScope drawScope) {
        this.delegate.invoke(drawScope);
    }
}
