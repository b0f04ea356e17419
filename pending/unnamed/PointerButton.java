/*
 * Names three pointer buttons: Left, Middle and Right.
 */
package unnamed;

public enum PointerButton {
    Left,
    Middle,
    Right;

    private static final EnumEntries entries = new EnumEntriesList(values());
}
