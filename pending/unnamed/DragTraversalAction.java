/*
 * A one-argument callback for tree walks around drag and drop, whose behaviour depends on which
 * constructor ran. The three-argument form sets mode 0 for visiting nodes, and the one-argument
 * form sets mode 1 for checking events. Each call returns a TraversalControl that tells the walk
 * whether to go on, skip a subtree or stop.
 */
package unnamed;

public final class DragTraversalAction extends FunctionLambdaBase implements h80 {
    public final int mode;
    public final BooleanHolder $isMatchingNodeFound;

    public DragTraversalAction(ir1 source, LinkedTreeNode rootNode, BooleanHolder isMatchingNodeFound) {
        super(1);
        this.mode = 0;
        this.$isMatchingNodeFound = isMatchingNodeFound;
    }

    public DragTraversalAction(BooleanHolder isMatchingNodeFound) {
        super(1);
        this.mode = 1;
        this.$isMatchingNodeFound = isMatchingNodeFound;
    }

    @Override
    public final Object g(Object obj) {
        switch (this.mode) {
            case 0: {
                LinkedTreeNode node = (LinkedTreeNode) obj;
                // An inactive node is skipped together with its whole subtree, so none of its
                // descendants are visited.
                if (!node.active) {
                    return TraversalControl.SkipSubtreeAndContinueTraversal;
                }
                if (node.sibling != null) {
                    ArgChecks.checkFailed("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                }
                node.sibling = null;
                this.$isMatchingNodeFound.value = this.$isMatchingNodeFound.value;
                return TraversalControl.ContinueTraversal;
            }
            default: {
                Event event = (Event) obj;
                // A cancelled event clears the shared flag before stopping the walk, so the caller
                // reads false afterwards.
                if (event.cancelled) {
                    this.$isMatchingNodeFound.value = false;
                    return TraversalControl.CancelTraversal;
                }
                return TraversalControl.ContinueTraversal;
            }
        }
    }
}
