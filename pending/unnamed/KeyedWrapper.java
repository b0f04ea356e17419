/*
 * Wraps an offset key so that equality and hashing follow the key alone; a wrapper always equals
 * itself and matches another wrapper whose key is equal.
 */
package unnamed;

public final class KeyedWrapper extends KeyedBase {
   public final OffsetKey key;

   public KeyedWrapper(OffsetKey key) {
      this.key = key;
   }

   @Override
   public final OffsetKey getKey() {
      return this.key;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof KeyedWrapper) {
            OffsetKey otherKey = ((KeyedWrapper) other).key;
            if (this.key.equals(otherKey)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return this.key.hashCode();
   }
}
