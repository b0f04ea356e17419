/*
 * Value object holding eight shape sizes, each copied from the matching DefaultShapeSizes entry.
 * Equality, hashing and text form cover all eight.
 */
package unnamed;

public final class ShapeScale {
    public final ShapeSize extraSmall;
    public final ShapeSize small;
    public final ShapeSize medium;
    public final ShapeSize large;
    public final ShapeSize extraLarge;
    public final ShapeSize largeIncreased;
    public final ShapeSize extralargeIncreased;
    public final ShapeSize extraExtraLarge;

    /**
     * The constructor takes no arguments, so every instance reads the same eight DefaultShapeSizes
     * entries and two instances built while those entries are unchanged compare equal.
     */
    public ShapeScale() {
        ShapeSize cornerSize = DefaultShapeSizes.extraSmall;
        ShapeSize cornerSize2 = DefaultShapeSizes.small;
        ShapeSize cornerSize3 = DefaultShapeSizes.medium;
        ShapeSize cornerSize4 = DefaultShapeSizes.large;
        ShapeSize cornerSize5 = DefaultShapeSizes.extraLarge;
        ShapeSize cornerSize6 = DefaultShapeSizes.largeIncreased;
        ShapeSize cornerSize7 = DefaultShapeSizes.extralargeIncreased;
        ShapeSize cornerSize8 = DefaultShapeSizes.extraExtraLarge;
        this.extraSmall = cornerSize;
        this.small = cornerSize2;
        this.medium = cornerSize3;
        this.large = cornerSize4;
        this.extraLarge = cornerSize5;
        this.largeIncreased = cornerSize6;
        this.extralargeIncreased = cornerSize7;
        this.extraExtraLarge = cornerSize8;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShapeScale)) {
            return false;
        }
        ShapeScale shapeScale = (ShapeScale) obj;
        // Fields are compared in declaration order with EqualityUtils.areEqual, and the first one
        // that differs makes the result false.
        if (!EqualityUtils.areEqual(this.extraSmall, shapeScale.extraSmall) || !EqualityUtils.areEqual(this.small, shapeScale.small) || !EqualityUtils.areEqual(this.medium, shapeScale.medium) || !EqualityUtils.areEqual(this.large, shapeScale.large) || !EqualityUtils.areEqual(this.extraLarge, shapeScale.extraLarge) || !EqualityUtils.areEqual(this.largeIncreased, shapeScale.largeIncreased) || !EqualityUtils.areEqual(this.extralargeIncreased, shapeScale.extralargeIncreased) || !EqualityUtils.areEqual(this.extraExtraLarge, shapeScale.extraExtraLarge)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // This is the usual 31-multiplier fold in declaration order, written inside out:
        // ((extraSmall*31 + small)*31 + medium)*31 and so on, ending with + extraExtraLarge. It
        // calls hashCode on each field directly, so every field must be non-null here.
        return this.extraExtraLarge.hashCode() + ((this.extralargeIncreased.hashCode() + ((this.largeIncreased.hashCode() + ((this.extraLarge.hashCode() + ((this.large.hashCode() + ((this.medium.hashCode() + ((this.small.hashCode() + (this.extraSmall.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        // The label is Shapes, and largeIncreased is printed before extraLarge, not in the order
        // the fields are declared.
        return "Shapes(extraSmall=" + this.extraSmall + ", small=" + this.small + ", medium=" + this.medium + ", large=" + this.large + ", largeIncreased=" + this.largeIncreased + ", extraLarge=" + this.extraLarge + ", extralargeIncreased=" + this.extralargeIncreased + ", extraExtraLarge=" + this.extraExtraLarge + ")";
    }
}
