/*
 * Iterator over a chain of LinkedEntry nodes, from nextNode up to and including lastNode. It
 * follows next when direction is 0 and prev otherwise. As a removal observer it moves both cursors
 * when a node is removed, so iteration skips removed nodes.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends NodeRemovalObserver implements Iterator {
    public final int direction;
    public LinkedEntry lastNode;
    public LinkedEntry nextNode;

    public NodeIterator(LinkedEntry nextNode, LinkedEntry lastNode, int direction) {
        this.direction = direction;
        this.lastNode = lastNode;
        this.nextNode = nextNode;
    }

    @Override
    public final void onNodeRemoved(LinkedEntry node) {
        LinkedEntry moved;
        LinkedEntry end = this.lastNode;
        // Removing the only node left empties the iterator.
        if (end == node && node == this.nextNode) {
            this.nextNode = null;
            this.lastNode = null;
            end = null;
        }
        if (end == node) {
            // When the end node is removed, the end steps back toward the start: prev for
            // direction 0, next otherwise.
            switch (this.direction) {
                case 0:
                    moved = end.prev;
                    break;
                default:
                    moved = end.next;
                    break;
            }
            this.lastNode = moved;
            end = moved;
        }
        LinkedEntry upcoming = this.nextNode;
        if (upcoming == node) {
            // A removed upcoming node is skipped. If it was also the end, or the end is null,
            // iteration ends.
            this.nextNode = upcoming != end && end != null ? step(upcoming) : null;
        }
    }

    public final LinkedEntry step(LinkedEntry node) {
        switch (this.direction) {
            case 0:
                return node.next;
            default:
                return node.prev;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.nextNode != null;
    }

    @Override
    public final Object next() {
        LinkedEntry current = this.nextNode;
        LinkedEntry end = this.lastNode;
        // Once current equals lastNode, or lastNode is null, nextNode becomes null, so the node
        // returned now is the last one.
        this.nextNode = current != end && end != null ? step(current) : null;
        return current;
    }
}
