/*
 * Holds a finished measurement whose values are handed back exactly as the constructor received
 * them. placeChildren reads target.o at placement time and passes it to onSecond.
 */
package unnamed;

import java.util.Map;

public final class ResultBinding implements MeasureResult {
   public final Callback1 onFirst;
   public final Map attributes;
   public final Callback1 onSecond;
   public final tr0 target;
   public final int sessionId;
   public final int flags;

   /**
    * sessionId is reported as the width and flags as the height, so callers must pass them in that
    * order.
    */
   public ResultBinding(int sessionId, int flags, Map attributes, Callback1 onFirst, Callback1 onSecond, tr0 target) {
      this.sessionId = sessionId;
      this.flags = flags;
      this.attributes = attributes;
      this.onFirst = onFirst;
      this.onSecond = onSecond;
      this.target = target;
   }

   @Override
   public final Map getAlignmentLines() {
      return this.attributes;
   }

   @Override
   public final void placeChildren() {
      // The scope is read when placement runs, not when the binding is built, so changes to target
      // before then are seen.
      DensityDelegate scope = this.target.o;
      this.onSecond.invoke(scope);
   }

   @Override
   public final int getHeight() {
      return this.flags;
   }

   @Override
   public final Callback1 getRulers() {
      return this.onFirst;
   }

   @Override
   public final int getWidth() {
      return this.sessionId;
   }
}
