/*
 * Keeps one child modifier node attached under this container and owns one cached PlacementNode
 * built from orientation, direction, density, placement, arrangement and the reversed flag. The
 * child comes from primarySource, or from alternateSource when useAlternate is set. createNode
 * builds the PlacementNode once, and update, onStateChanged and onLayoutDirectionChanged push new
 * settings into it. A source swap always removes the old child, nulls currentNode, then calls
 * ensureAttached.
 */
package unnamed;

public final class LayoutNodeDelegate extends AbstractContainer implements DrawableContent, AnimatedContent {
    public ScrollBehavior arrangement;
    public InteractionSource placement;
    public AnimationSpecHolder density;
    public boolean isLtr;
    public Orientation orientation;
    public boolean isReversed;
    public NodeHolder primarySource;
    public NodeHolder alternateSource;
    public boolean useAlternate;
    public DirectionValue lastDirection;
    public PlacementNode cachedNode;
    public LifecycleCallbacks currentNode;

    @Override
    public final void createNode() {
        boolean ltr = computeIsLtr();
        isLtr = ltr;
        ensureAttached();
        // The PlacementNode is built only on the first call; later changes reach it through
        // node.update.
        if (cachedNode == null) {
            ScrollBehavior arrangement = this.arrangement;
            NodeHolder source = useAlternate ? alternateSource : primarySource;
            AnimationSpecHolder density = this.density;
            Orientation orientation = this.orientation;
            boolean reversed = this.isReversed;
            boolean ltr2 = isLtr;
            InteractionSource placement = this.placement;
            PlacementNode node = new PlacementNode(source, density, placement, orientation, arrangement, reversed, ltr2);
            attachNode(node);
            cachedNode = node;
        }
    }

    @Override
    public final void detachNode() {
        // currentNode stays set, so a later ensureAttached reattaches this same child if it is
        // detached.
        LifecycleCallbacks current = currentNode;
        if (current != null) {
            removeNode(current);
        }
    }

    @Override
    public final void onStateChanged() {
        DirectionValue direction = (DirectionValue) ModifierLocals.read(this, DirectionLocal.key);
        if (!ObjectUtils.equal(direction, lastDirection)) {
            lastDirection = direction;
            // Dropping alternateSource means that, in alternate mode, ensureAttached finds no
            // source and leaves currentNode null.
            alternateSource = null;
            LifecycleCallbacks current = currentNode;
            if (current != null) {
                removeNode(current);
            }
            currentNode = null;
            ensureAttached();
            PlacementNode node = cachedNode;
            if (node != null) {
                ScrollBehavior arrangement = this.arrangement;
                Orientation orientation = this.orientation;
                NodeHolder source = useAlternate ? alternateSource : primarySource;
                boolean reversed = this.isReversed;
                boolean ltr = isLtr;
                // Before createNode has run there is no PlacementNode, and this push is skipped.
                node.update(source, density, placement, orientation, arrangement, reversed, ltr);
            }
        }
    }

    @Override
    public final boolean shouldSkipDraw() {
        return false;
    }

    public final void ensureAttached() {
        // This stays null when there is no source or its node is already attached, so currentNode
        // records nothing and detachNode will not remove that node.
        LifecycleCallbacks attached = null;
        LifecycleCallbacks current = currentNode;
        if (current == null) {
            if (useAlternate) {
                NodeTraversal.observe(this, new Listener2(22, this));
            }
            NodeHolder source = useAlternate ? alternateSource : primarySource;
            if (source != null) {
                NodeHolder h = source;
                ModifierNode node = h.node;
                boolean alreadyAttached = node.node.isAttached;
                if (!alreadyAttached) {
                    attachNode(node);
                    attached = node;
                }
            }
            currentNode = attached;
        } else {
            // When a child is already recorded, the source fields are not consulted; the child is
            // only reattached if detached.
            boolean alreadyAttached = ((ModifierNode) current).node.isAttached;
            if (!alreadyAttached) {
                attachNode(current);
            }
        }
    }

    public final boolean computeIsLtr() {
        // Before this node is attached there is no owner to ask, so the direction defaults to Ltr.
        LayoutDirection direction = LayoutDirection.Ltr;
        boolean attached = isAttached;
        if (attached) {
            direction = NodeTraversal.requireOwner(this).layoutDirection;
        }
        Orientation orientation = this.orientation;
        boolean isVertical = orientation == Orientation.Vertical;
        // Only Rtl with a non-vertical orientation gives false: Rtl with Horizontal gives false,
        // while Rtl with Vertical and any Ltr case give true.
        boolean isRtlAndHorizontal = (direction == LayoutDirection.Rtl) && !isVertical;
        return !isRtlAndHorizontal;
    }

    /**
     * The sixth parameter selects the alternate source and the seventh is the reversed flag, an
     * order that differs from the PlacementNode arguments.
     */
    public final void update(NodeHolder source, AnimationSpecHolder density, InteractionSource placement,
                             Orientation orientation, ScrollBehavior arrangement, boolean useAlternate, boolean reversed) {
        this.arrangement = arrangement;
        this.orientation = orientation;
        boolean oldUseAlternate = this.useAlternate;
        boolean visibilityChanged = oldUseAlternate != useAlternate;
        if (visibilityChanged) {
            this.useAlternate = useAlternate;
        }
        boolean sourceChanged = !ObjectUtils.equal(this.primarySource, source);
        if (sourceChanged) {
            this.primarySource = source;
        }
        // The child is swapped when the mode flips, or when the primary source changed while it is
        // in use; a new primary source in alternate mode is only stored.
        if (visibilityChanged || (sourceChanged && !useAlternate)) {
            LifecycleCallbacks current = currentNode;
            if (current != null) {
                removeNode(current);
            }
            currentNode = null;
            ensureAttached();
        }
        this.isReversed = reversed;
        this.density = density;
        this.placement = placement;
        boolean ltr = computeIsLtr();
        isLtr = ltr;
        PlacementNode node = cachedNode;
        if (node != null) {
            ScrollBehavior arrangement2 = this.arrangement;
            Orientation orientation2 = this.orientation;
            NodeHolder source2 = useAlternate ? alternateSource : primarySource;
            boolean reversed2 = this.isReversed;
            boolean ltr2 = isLtr;
            node.update(source2, density, placement, orientation2, arrangement2, reversed2, ltr2);
        }
    }

    @Override
    public final void onLayoutDirectionChanged() {
        boolean newIsLtr = computeIsLtr();
        if (isLtr != newIsLtr) {
            isLtr = newIsLtr;
            // Re-apply current state with updated flag
            ScrollBehavior arrangement = this.arrangement;
            Orientation orientation = this.orientation;
            boolean useAlternate = this.useAlternate;
            NodeHolder source = primarySource;
            AnimationSpecHolder density = this.density;
            InteractionSource placement = this.placement;
            boolean isReversed = this.isReversed;
            // Passing the fields' own values means no source or mode change is detected, so only
            // the PlacementNode is refreshed with the new isLtr.
            update(source, density, placement, orientation, arrangement, useAlternate, isReversed);
        }
    }
}
