/*
 * Evaluates a yes/no condition on the offset and limit states of a DragState, chosen by mode. Mode
 * 0 asks whether offset is below limit; any other mode asks whether offset is above zero.
 */
package unnamed;

public final class CounterCondition implements Action {
   public final int mode;
   public final DragState counters;

   public CounterCondition(DragState counters, int mode) {
      this.mode = mode;
      this.counters = counters;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      DragState counters = this.counters;
      boolean fallback = false;
      switch (mode) {
         case 0: {
            // For example, offset 3 and limit 5 gives true, and offset 5 and limit 5 gives false.
            return counters.offsetState.get() < counters.limitState.get() ? true : fallback;
         }
         default : {
            return counters.offsetState.get() > 0 ? true : fallback;
         }
      }
   }
}
