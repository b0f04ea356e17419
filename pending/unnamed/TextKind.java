/*
 * Distinguishes editable from static text; $ENTRIES wraps values() in declaration order.
 */
package unnamed;

public enum TextKind {
    EditableText,
    StaticText;

    private static final d20 $ENTRIES = new e20(values());
}
