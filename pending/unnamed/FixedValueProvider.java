/*
 * Provider that always reports itself as fixed and returns the value given at construction.
 */
package unnamed;

public final class FixedValueProvider implements ValueProvider {
   public final Value value;

   public FixedValueProvider(Value value) {
      this.value = value;
   }

   @Override
   public final boolean isFixed() {
      return true;
   }

   @Override
   public final Value getValue() {
      return this.value;
   }
}
