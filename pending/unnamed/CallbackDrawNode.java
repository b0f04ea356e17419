/*
 * Draw node that forwards each draw call to renderer, which must be set before drawing.
 */
package unnamed;

public final class CallbackDrawNode extends ModifierNode implements DrawHook {
    public Callback1 renderer;

    @Override
    public final void draw(CanvasScope scope) {
        this.renderer.invoke(scope);
    }
}
