/*
 * Carries min and max width and height limits plus an enforceIncoming flag. create copies them
 * onto a new SizeNode, and update copies them onto an existing one. equals and hashCode compare
 * the same five values.
 */
package unnamed;

final class SizeModifierElement extends ModifierElement {
    public final float minWidth;
    public final float minHeight;
    public final float maxWidth;
    public final float maxHeight;
    public final boolean enforceIncoming;

    public SizeModifierElement(float minWidth, float minHeight, float maxWidth, float maxHeight, boolean enforceIncoming) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.enforceIncoming = enforceIncoming;
    }

    /**
     * Each set bit of the mask replaces one argument with NaN: bit 1 is minWidth, 2 minHeight, 4
     * maxWidth and 8 maxHeight. For example, mask 5 makes minWidth and maxWidth NaN and keeps
     * minHeight and maxHeight. This constructor always sets enforceIncoming to true.
     */
    public SizeModifierElement(float f, float f2, float f3, float f4, int i) {
        this((i & 1) != 0 ? Float.NaN : f, (i & 2) != 0 ? Float.NaN : f2, (i & 4) != 0 ? Float.NaN : f3, (i & 8) != 0 ? Float.NaN : f4, true);
    }

    @Override
    public final ModifierNode create() {
        SizeNode node = new SizeNode();
        node.minWidth = minWidth;
        node.minHeight = minHeight;
        node.maxWidth = maxWidth;
        node.maxHeight = maxHeight;
        node.enforceIncoming = enforceIncoming;
        return node;
    }

    @Override
    public final void update(ModifierNode node) {
        // The node must be a SizeNode, such as one built by create; any other type throws
        // ClassCastException.
        SizeNode sizeNode = (SizeNode) node;
        sizeNode.minWidth = minWidth;
        sizeNode.minHeight = minHeight;
        sizeNode.maxWidth = maxWidth;
        sizeNode.maxHeight = maxHeight;
        sizeNode.enforceIncoming = enforceIncoming;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SizeModifierElement)) {
            return false;
        }
        SizeModifierElement otherSize = (SizeModifierElement) other;
        // The four floats are compared through Dimension.isEqual rather than ==, and the flag is
        // compared directly.
        return Dimension.isEqual(minWidth, otherSize.minWidth)
                && Dimension.isEqual(minHeight, otherSize.minHeight)
                && Dimension.isEqual(maxWidth, otherSize.maxWidth)
                && Dimension.isEqual(maxHeight, otherSize.maxHeight)
                && enforceIncoming == otherSize.enforceIncoming;
    }

    @Override
    public final int hashCode() {
        // The hash starts from minWidth's hash times 31, folds in minHeight, maxWidth and
        // maxHeight in that order through HashUtils.combineFloatHash with 31, and adds
        // enforceIncoming's hash last.
        int hash = Float.hashCode(minWidth) * 31;
        hash = HashUtils.combineFloatHash(minHeight, hash, 31);
        hash = HashUtils.combineFloatHash(maxWidth, hash, 31);
        hash = HashUtils.combineFloatHash(maxHeight, hash, 31);
        return Boolean.hashCode(enforceIncoming) + hash;
    }
}
