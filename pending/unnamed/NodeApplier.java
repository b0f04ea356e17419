/*
 * Applies tree edits to a LayoutNode tree through a cursor. down pushes the current node on a
 * stack and descends, up pops back to the parent, and insertAt, move and remove edit the children
 * of whichever node is current, so callers must pair each down with an up. close empties the
 * stack, returns the cursor to the root and strips the root's children. onReuse prepares a
 * recycled node: it resets its modifier chain, gives it a fresh id and re-registers it with its
 * owner under that id.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class NodeApplier implements Constraints2 {
    public final Object root;
    public Object current;
    /**
     * Ancestors of the current node, with the deepest one last. The stack is empty whenever
     * current is the root, as after construction or close.
     */
    public final ArrayList stack = new ArrayList();

    public NodeApplier(LayoutNode root) {
        this.root = root;
        this.current = root;
    }

    public final void close() {
        // The cursor is reset before the root's children are removed, so no later edit targets a
        // detached node.
        this.stack.clear();
        this.current = this.root;
        ((LayoutNode) this.root).removeAll();
    }

    @Override // unnamed.Constraints2
    public final void down(Object node) {
        this.stack.add(this.current);
        this.current = node;
    }

    @Override // unnamed.Constraints2
    public final Object getCurrent() {
        return this.current;
    }

    @Override // unnamed.Constraints2
    public final void insertAt(int index, Object instance) {
        // The child is inserted at index among the current node's children; the cast fails for
        // anything that is not a LayoutNode.
        LayoutNode node = (LayoutNode) instance;
        ((LayoutNode) this.current).insertChild(index, node);
    }

    @Override // unnamed.Constraints2
    public final void move(int from, int to, int count) {
        ((LayoutNode) this.current).moveChildren(from, to, count);
    }

    @Override // unnamed.Constraints2
    public final void onClear() {
        // Acts only when the root has an owner, and it assumes that owner is an
        // AndroidComposeView.
        MultiTypeHolder db2 = ((LayoutNode) this.root).owner;
        if (db2 != null) {
            ((AndroidComposeView) db2).clearNodes();
        }
    }

    @Override // unnamed.Constraints2
    public final void onReuse() {
        LayoutNode node = (LayoutNode) this.current;
        LayoutRequest request = node.nodeChain;
        // Precondition: only an attached node may be reused, otherwise ArgChecks.fail is called.
        if (!node.isAttached()) {
            ArgChecks.fail("onReuse is only expected on attached node");
        }
        AndroidViewHolder androidViewHolder = node.viewHolder;
        if (androidViewHolder != null) {
            View item = androidViewHolder.view;
            Object parent = item.getParent();
            // If the hosted view is no longer a child of its holder, it is re-added; if it is
            // still there, the holder's updater is run instead.
            if (parent != androidViewHolder) {
                androidViewHolder.addView(item);
            } else {
                androidViewHolder.updater.invoke();
            }
        }
        OwnerSnapshot snapshot = node.ownerSnapshot;
        if (snapshot != null) {
            snapshot.reset(false);
        }
        node.deactivated = false;
        // A set reuseHandled flag skips the reset passes once and is cleared, so the next reuse
        // runs them.
        if (node.reuseHandled) {
            node.reuseHandled = false;
        } else {
            // Three separate passes over the chain from head: beforeReset on every attached entry,
            // then reset on all of them, then afterReset. Each phase finishes on the whole chain
            // before the next one begins.
            LayoutNode2 head = node.nodeChain.head;
            LayoutNode2 h = head;
            while (h != null) {
                if (h.attached) {
                    h.beforeReset();
                }
                h = h.next;
            }
            LayoutNode2 h2 = head;
            while (h2 != null) {
                if (h2.attached) {
                    h2.reset();
                }
                h2 = h2.next;
            }
            LayoutNode2 h3 = head;
            while (h3 != null) {
                if (h3.attached) {
                    h3.afterReset();
                }
                h3 = h3.next;
            }
        }
        // The old id is kept because the owner's maps and the tracker must still be updated under
        // it after the new id is assigned.
        int i = node.id;
        MultiTypeHolder owner = node.owner;
        if (owner != null) {
            // The node leaves the rect manager before its id changes and is added back at the end.
            RectManager rectManager = ((AndroidComposeView) owner).getRectManager();
            if (rectManager != null) {
                rectManager.remove(node);
            }
        }
        // The id is taken from a shared atomic counter; addAndGet returns the incremented value,
        // so a counter at 41 yields id 42.
        node.id = FlowUtils.counter.addAndGet(1);
        MultiTypeHolder db2 = node.owner;
        if (db2 != null) {
            AndroidComposeView androidComposeView2 = (AndroidComposeView) db2;
            // Moves the owner's map entry from the old id to the new one.
            androidComposeView2.getLayoutNodes_2().remove(i);
            androidComposeView2.getLayoutNodes_2().put(node.id, node);
        }
        // onReused runs backward along the chain, from tail through prev.
        LayoutNode2 h4 = request.tail;
        while (h4 != null) {
            h4.onReused();
            h4 = h4.prev;
        }
        request.syncAll();
        if (request.has(8)) {
            node.invalidateSemantics();
        }
        LayoutNode.requestRelayout(node);
        MultiTypeHolder owner3 = node.owner;
        if (owner3 != null) {
            AndroidComposeView androidComposeView4 = (AndroidComposeView) owner3;
            if (AndroidComposeView.isTrackingEnabled()) {
                Owner4 tracker = androidComposeView4.tracker;
                if (tracker != null) {
                    AndroidComposeView trackedView = tracker.view;
                    PlatformDelegate delegate = tracker.delegate;
                    ListBuilder trackedIds = tracker.ids;
                    // A tracked old id is dropped and reported with false. The new id is tracked
                    // and reported with true only if the node's semantics config contains the
                    // TRACKED key.
                    if (trackedIds.remove(i)) {
                        delegate.notifyNode(trackedView, i, false);
                    }
                    SemanticsInfo info = node.semanticsInfo();
                    if (info != null && info.config.contains(SemanticsKeys.TRACKED)) {
                        trackedIds.add(node.id);
                        delegate.notifyNode(trackedView, node.id, true);
                    }
                }
            }
        }
        MultiTypeHolder owner2 = node.owner;
        if (owner2 != null) {
            RectManager rectManager2 = ((AndroidComposeView) owner2).getRectManager();
            if (rectManager2 != null) {
                rectManager2.add(node, true);
            }
        }
    }

    @Override // unnamed.Constraints2
    public final void onReuseNode(int index, Object instance) {
        LayoutNode node = (LayoutNode) instance;
    }

    @Override // unnamed.Constraints2
    public final void remove(int index, int count) {
        ((LayoutNode) this.current).removeChildren(index, count);
    }

    @Override // unnamed.Constraints2
    public final void up() {
        // Pops the parent saved by the matching down. An unmatched up on an empty stack throws
        // IndexOutOfBoundsException.
        this.current = this.stack.remove(this.stack.size() - 1);
    }
}
