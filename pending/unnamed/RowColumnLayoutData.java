/*
 * Holds a child's weight, fill flag and cross-axis alignment, with value equality and hashing over
 * those three fields.
 */
package unnamed;

public final class RowColumnLayoutData {
    public float weight;
    public boolean fill;
    public CrossAlignment crossAxisAlignment;

    /**
     * Defaults are weight 0, fill true and no alignment.
     */
    public RowColumnLayoutData() {
        this.weight = 0.0f;
        this.fill = true;
        this.crossAxisAlignment = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;

        }
        if (!(other instanceof RowColumnLayoutData)) {
            return false;
        } else {
            RowColumnLayoutData rowcolumnparentdata = (RowColumnLayoutData) other;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike
            // the == operator.
            if (Float.compare(this.weight, rowcolumnparentdata.weight) != 0) {
                return false;
            }

            if (this.fill != rowcolumnparentdata.fill) {
                return false;
            }

            if (!ObjectEquality.equal(this.crossAxisAlignment, rowcolumnparentdata.crossAxisAlignment)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the weight hash, the fill flag and the alignment's hash; a null alignment
        // contributes 0.
        int i = Float.hashCode(this.weight) * 31;
        int j = HashUtils.combineHash(i, 31, this.fill);
        CrossAlignment alignment = crossAxisAlignment;
        return (j + (alignment == null ? 0 : alignment.hashCode())) * 31;
    }

    @Override
    public final String toString() {
        return "RowColumnParentData(weight=" + this.weight + ", fill=" + this.fill + ", crossAxisAlignment=" + this.crossAxisAlignment + ", flowLayoutData=null)";
    }
}
