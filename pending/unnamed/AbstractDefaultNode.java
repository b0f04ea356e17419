/*
 * Abstract base node that calls BaseElement with zero and null and exposes a ZERO constant.
 */
package unnamed;

public abstract class AbstractDefaultNode extends BaseElement implements ElementContract {
    protected AbstractDefaultNode() {
        super(0, null);
    }

    public static final int ZERO;

    static {
        ZERO = 0;
    }
}
