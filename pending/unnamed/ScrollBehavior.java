/*
 * Scroll contract: implementers dispatch deltas, run flings and report activity. Both direction
 * checks default to true.
 */
package unnamed;

public interface ScrollBehavior {
    Object performFling(PlaybackQueue fling, l80 velocity, es continuation);
    default boolean canScrollForward() {
        return true;
    }
    boolean isScrollingNow();
    float dispatchScrollDelta(float f);
    default boolean canScrollBackward() {
        return true;
    }
}
