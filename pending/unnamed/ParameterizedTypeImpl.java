/*
 * A java.lang.reflect.ParameterizedType built from an owner type, a raw type and type arguments,
 * each canonicalized through NodeTraversal on construction. Equality is decided by
 * NodeTraversal.typesEqual against any ParameterizedType, not just this class. hashCode and
 * toString read the same three parts.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class ParameterizedTypeImpl implements ParameterizedType, Serializable {
   public final Type ownerType;
   public final Type rawType;
   public final Type[] typeArguments;

   public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
      // For a Class raw type, an owner must be given unless the class is static or has no
      // enclosing class. Without an owner, checkArgument rejects an inner class that is not
      // static.
      Objects.requireNonNull(rawType);
      if (rawType instanceof Class) {
         Class rawClass = (Class)rawType;
         boolean isStaticOrTopLevel = Modifier.isStatic(rawClass.getModifiers());
         boolean hasOwner = true;
         if (!isStaticOrTopLevel && rawClass.getEnclosingClass() != null) {
            isStaticOrTopLevel = false;
         } else {
            isStaticOrTopLevel = true;
         }

         if (ownerType == null) {
            hasOwner = false;
         }

         AppContextHolder.checkArgument(hasOwner | isStaticOrTopLevel);
      }

      Type canonicalOwner;
      if (ownerType == null) {
         canonicalOwner = null;
      } else {
         canonicalOwner = NodeTraversal.canonicalize(ownerType);
      }

      this.ownerType = canonicalOwner;
      this.rawType = NodeTraversal.canonicalize(rawType);
      // The varargs array is cloned before its elements are checked and replaced, so later changes
      // to the caller's array cannot change this type.
      this.typeArguments = (Type[])typeArguments.clone();
      int length = this.typeArguments.length;

      for(int i = 0; i < length; ++i) {
         // Each argument must be non-null and must not be primitive, and is stored in canonical
         // form.
         Objects.requireNonNull(this.typeArguments[i]);
         NodeTraversal.checkNotPrimitive(this.typeArguments[i]);
         this.typeArguments[i] = NodeTraversal.canonicalize(this.typeArguments[i]);
      }

   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (other instanceof ParameterizedType && NodeTraversal.typesEqual(this, (ParameterizedType)other)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public Type[] getActualTypeArguments() {
      // Returns a copy, so callers cannot change the stored arguments.
      return (Type[])this.typeArguments.clone();
   }

   @Override
   public Type getOwnerType() {
      return this.ownerType;
   }

   @Override
   public Type getRawType() {
      return this.rawType;
   }

   @Override
   public int hashCode() {
      int argumentsHash = Arrays.hashCode(this.typeArguments);
      int rawHash = this.rawType.hashCode();
      Type owner = this.ownerType;
      int ownerHash;
      if (owner != null) {
         ownerHash = owner.hashCode();
      } else {
         ownerHash = 0;
      }

      // Arguments, raw type and owner hashes are combined with XOR, and a null owner contributes
      // 0.
      return argumentsHash ^ rawHash ^ ownerHash;
   }

   @Override
   public String toString() {
      Type[] arguments = this.typeArguments;
      int length = arguments.length;
      Type raw = this.rawType;
      if (length == 0) {
         return NodeTraversal.typeToString(raw);
      }

      // Reserves about 30 characters per type, for output such as Raw<A, B>. With no arguments,
      // only the raw type name is returned.
      StringBuilder builder = new StringBuilder((length + 1) * 30);
      builder.append(NodeTraversal.typeToString(raw));
      builder.append("<");
      builder.append(NodeTraversal.typeToString(arguments[0]));

      for(int i = 1; i < length; ++i) {
         builder.append(", ");
         builder.append(NodeTraversal.typeToString(arguments[i]));
      }

      return builder.append(">").toString();
   }
}
