/*
 * Abstract base that passes zero and null to its parent constructor.
 */
package unnamed;

public abstract class ConstantsBase extends ConstantsParent implements ConstantsContract {
    public static final int DEFAULT_FLAGS = 0;

    protected ConstantsBase() {
        super(0, null);
    }
}
