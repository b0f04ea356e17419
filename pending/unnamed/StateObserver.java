/*
 * Listener whose three scope callbacks default to no-ops, so implementers override only some.
 */
package unnamed;

public interface StateObserver extends Listener {
    default void onStart(BaseScope scope) {
    }

    default void onUpdate(BaseScope scope) {
    }

    default void onStop(BaseScope scope) {
    }
}
