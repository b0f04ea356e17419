/*
 * Registers this node in the owner's children while attached and removes it again on detach.
 */
package unnamed;

public final class AttachedListener extends ModifierNode implements AttachListener {
    public FocusRequester owner;

    @Override
    public final void onAttached() {
        this.owner.children.add(this);
    }

    @Override
    public final void onDetached() {
        this.owner.children.remove(this);
    }
}
