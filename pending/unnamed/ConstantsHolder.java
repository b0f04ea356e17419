/*
 * Holds one shared ObjectPool, built with argument 26 at class load.
 */
package unnamed;

public final class ConstantsHolder {
    public static final ObjectPool pool = new ObjectPool(26);
}
