/*
 * Callback that takes two untyped arguments and returns nothing.
 */
package unnamed;

public interface BiCallback {
    void accept(Object a, Object b);
}
