/*
 * Lists three change states for an item: none, adding and removing.
 */
package unnamed;

public enum ItemChangeState {
    NONE,
    ADDING,
    REMOVING;

    ItemChangeState() {
    }
}
