/*
 * A w61 node that passes each qx1 given to l0 straight to its h80 callback and discards the
 * callback's result.
 */
package unnamed;

public final class LocationListenerNode extends w61 implements ex1 {
    public final h80 callback;

    @Override
    public final void l0(qx1 result) {
        this.callback.g(result);
    }

    public LocationListenerNode(h80 callback) {
        this.callback = callback;
    }
}
