/*
 * Publishes DEFAULT_VALUE, fixed at 0 by the static initializer, which also constructs an IntBox
 * holding 0.
 */
package unnamed;

public abstract class DefaultConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new IntBox(0);
    }
}
