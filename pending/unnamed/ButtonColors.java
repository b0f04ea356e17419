/*
 * Immutable set of ten button color values stored as longs, covering the enabled, disabled,
 * pressed and focused looks, with a selector over two flags and value equality. select reads only
 * four of the ten fields. equals and hashCode use all ten, so a new field must be added to both.
 */
package unnamed;

public final class ButtonColors {
    public final long enabledContainer;
    public final long enabledContent;
    public final long enabledBorder;
    public final long disabledContainer;
    public final long disabledContent;
    public final long disabledBorder;
    public final long pressedContainer;
    public final long pressedContent;
    public final long pressedBorder;
    public final long focusedBorder;

    public ButtonColors(long enabledContainer, long enabledContent, long enabledBorder, long disabledContainer, long disabledContent, long disabledBorder, long pressedContainer, long pressedContent, long pressedBorder, long focusedBorder) {
        this.enabledContainer = enabledContainer;
        this.enabledContent = enabledContent;
        this.enabledBorder = enabledBorder;
        this.disabledContainer = disabledContainer;
        this.disabledContent = disabledContent;
        this.disabledBorder = disabledBorder;
        this.pressedContainer = pressedContainer;
        this.pressedContent = pressedContent;
        this.pressedBorder = pressedBorder;
        this.focusedBorder = focusedBorder;
    }

    /**
     * Picks by the two flags. Enabled and selected gives enabledContent, enabled only gives
     * disabledContainer, selected only gives pressedContainer, and neither gives pressedBorder.
     */
    public final long select(boolean enabled, boolean selected) {
        if (enabled) {
            return selected ? this.enabledContent : this.disabledContainer;
        }
        return selected ? this.pressedContainer : this.pressedBorder;
    }

    /**
     * Compares the ten fields in declaration order through ColorEquality.areEqual and stops at the
     * first mismatch. Any argument that is not a ButtonColors, null included, is unequal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ButtonColors)) {
            return false;
        }
        ButtonColors buttonColors = (ButtonColors) obj;
        if (!ColorEquality.areEqual(this.enabledContainer, buttonColors.enabledContainer)) {
            return false;
        }
        if (!ColorEquality.areEqual(this.enabledContent, buttonColors.enabledContent)) {
            return false;
        }
        if (!ColorEquality.areEqual(this.enabledBorder, buttonColors.enabledBorder)) {
            return false;
        }
        if (!ColorEquality.areEqual(this.disabledContainer, buttonColors.disabledContainer)) {
            return false;
        }
        if (!ColorEquality.areEqual(this.disabledContent, buttonColors.disabledContent)) {
            return false;
        }
        if (!ColorEquality.areEqual(this.disabledBorder, buttonColors.disabledBorder)) {
            return false;
        }
        if (!ColorEquality.areEqual(this.pressedContainer, buttonColors.pressedContainer)) {
            return false;
        }
        if (!ColorEquality.areEqual(this.pressedContent, buttonColors.pressedContent)) {
            return false;
        }
        if (!ColorEquality.areEqual(this.pressedBorder, buttonColors.pressedBorder)) {
            return false;
        }
        return ColorEquality.areEqual(this.focusedBorder, buttonColors.focusedBorder);
    }

    /**
     * Folds the fields in the order equals checks them. The hash of enabledContainer times 31
     * seeds eight HashUtils.combine steps, each passing 31 and the next field from enabledContent
     * to pressedBorder, and the hash of focusedBorder is added last.
     */
    public final int hashCode() {
        return Long.hashCode(this.focusedBorder) + HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(Long.hashCode(this.enabledContainer) * 31, 31, this.enabledContent), 31, this.enabledBorder), 31, this.disabledContainer), 31, this.disabledContent), 31, this.disabledBorder), 31, this.pressedContainer), 31, this.pressedContent), 31, this.pressedBorder);
    }
}
