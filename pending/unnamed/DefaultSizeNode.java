/*
 * A w61 node whose p() returns the same shared FactoryOptions(23) instance for every node.
 */
package unnamed;

public final class DefaultSizeNode extends w61 implements vd2 {
    public static final FactoryOptions DEFAULT_SIZE = new FactoryOptions(23);
    public boolean enabled;

    @Override
    public final Object p() {
        return DEFAULT_SIZE;
    }
}
