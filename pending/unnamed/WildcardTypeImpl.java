/*
 * Implements java.lang.reflect.WildcardType with exactly one upper bound and at most one lower
 * bound. The constructor checks and canonicalizes the bound once, so the accessors, hashing and
 * toString only read the two stored fields, and equality is delegated to FocusNodeUtils.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Objects;

public final class WildcardTypeImpl implements WildcardType, Serializable {
    public final Type lowerBound;
    public final Type upperBound;

    /**
     * Accepts two shapes: "? super T", where the upper bound must be Object, and "? extends T"
     * with no lower bound; other bound counts fail the require checks, and primitive bounds are
     * rejected.
     */
    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        PointerIdUtils.require(lowerBounds.length <= 1);
        PointerIdUtils.require(upperBounds.length == 1);
        if (lowerBounds.length == 1) {
            Objects.requireNonNull(lowerBounds[0]);
            FocusNodeUtils.checkNotPrimitive(lowerBounds[0]);
            PointerIdUtils.require(upperBounds[0] == Object.class);
            this.lowerBound = FocusNodeUtils.canonicalize(lowerBounds[0]);
            this.upperBound = Object.class;
        } else {
            Objects.requireNonNull(upperBounds[0]);
            FocusNodeUtils.checkNotPrimitive(upperBounds[0]);
            this.lowerBound = null;
            this.upperBound = FocusNodeUtils.canonicalize(upperBounds[0]);
        }
    }

    @Override
    public Type[] getUpperBounds() {
        // A new array is built on each call, so changing the returned array does not change the
        // stored bound.
        return new Type[] {upperBound};
    }

    @Override
    public Type[] getLowerBounds() {
        // With no lower bound, the shared empty array is returned.
        return lowerBound != null ? new Type[] {lowerBound}: FocusNodeUtils.EMPTY_TYPES;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WildcardType
                && FocusNodeUtils.equalsWildcard(this, (WildcardType) other);
    }

    @Override
    public int hashCode() {
        // Each side equals Arrays.hashCode of the matching bounds array, 31 + hash for one bound
        // and 1 for none, and the two sides are XORed.
        return (lowerBound != null ? 31 + lowerBound.hashCode() : 1)
                ^ (31 + upperBound.hashCode());
    }

    @Override
    public String toString() {
        if (lowerBound != null) {
            return "? super " + FocusNodeUtils.typeName(lowerBound);
        } else if (upperBound == Object.class) {
            return "?";
        } else {
            return "? extends " + FocusNodeUtils.typeName(upperBound);
        }
    }
}
