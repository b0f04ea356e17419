/*
 * Immutable record of a scroll capture candidate: its node, its depth, its viewport bounds in the
 * window and its coordinates.
 */
package unnamed;

public final class ScrollCaptureCandidate {
    public final CoordinatesRef coordinates;
    public final int depth;
    public final Bounded node;
    public final BoundsInWindow viewportBounds;

    public ScrollCaptureCandidate(Bounded bounded, int i, BoundsInWindow boundsInWindow, CoordinatesRef coordinatesRef) {
        this.node = bounded;
        this.depth = i;
        this.viewportBounds = boundsInWindow;
        this.coordinates = coordinatesRef;
    }

    /**
     * The label for viewportBounds in the output is viewportBoundsInWindow.
     */
    @Override
    public final String toString() {
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBounds + ", coordinates=" + this.coordinates + ')';
    }
}
