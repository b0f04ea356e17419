/*
 * Represents an array type whose component can be any reflective Type, stored in the canonical
 * form returned by NodeTraversal.canonicalize.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class GenericArrayTypeImpl implements GenericArrayType, Serializable {
    public final Type componentType;

    public GenericArrayTypeImpl(Type componentType) {
        Objects.requireNonNull(componentType);
        this.componentType = NodeTraversal.canonicalize(componentType);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality is decided by NodeTraversal.typesEqual, so an instance can equal any
        // GenericArrayType implementation, not only this class.
        return (obj instanceof GenericArrayType) && NodeTraversal.typesEqual(this, (GenericArrayType) obj);
    }

    @Override
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        // The hash comes from the canonical component alone.
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        return NodeTraversal.typeToString(this.componentType) + "[]";
    }
}
