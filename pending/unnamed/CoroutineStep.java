/*
 * Holds the saved state of a resumable step, and on resume re-enters e72.c with itself.
 */
package unnamed;

public final class CoroutineStep extends es {
   public f62 scope;
   public mk1 collector;
   public Object result;
   public int label;

   public CoroutineStep(cs completion) {
      super(completion);
   }

   @Override
   public final Object q(Object result) {
      this.result = result;
      // Setting the sign bit flags the label while its lower bits keep their value.
      this.label |= Integer.MIN_VALUE;
      return e72.c(null, null, this);
   }
}
