/*
 * Listener with two events: onItemChanged with an int and an object, and onReset.
 */
package unnamed;

public interface SlotCallback {
    public void onItemChanged(int i, Object obj);

    void onReset();
}
