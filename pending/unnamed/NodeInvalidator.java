/*
 * Batches invalidation requests for a root through the owner view. scheduleInvalidation adds a
 * reference to this object's invalidateNodes to the owner's A0 list, and the pending flag turns
 * later calls into no-ops while it stays true.
 */
package unnamed;

public final class NodeInvalidator {
    public boolean pending;
    public final r50 root;
    public final c5 owner;
    public final i91 pendingNodes;
    public final i91 removedNodes;

    public NodeInvalidator(r50 focusOwnerImpl, c5 androidComposeView) {
        this.root = focusOwnerImpl;
        this.owner = androidComposeView;
        i91 defaultSet = ot1.a;
        this.pendingNodes = new i91();
        this.removedNodes = new i91();
    }

    public final void scheduleInvalidation() {
        if (!this.pending) {
            r4 functionReference = new r4(0, this, NodeInvalidator.class, "invalidateNodes", "invalidateNodes()V", 0, 2);
            c5 androidComposeView = this.owner;
            a91 observerList = androidComposeView.A0;
            if (observerList.g(functionReference) < 0) {
                observerList.a(functionReference);
            }
            // The flag is set even when the reference was already listed, so repeat calls return
            // at once.
            this.pending = true;
        }
    }
}
