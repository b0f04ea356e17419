/*
 * Holds the saved fields of a suspend function between suspensions. Resuming stores the incoming
 * value in result, marks the label and runs SuspendOps.run again with this frame.
 */
package unnamed;

public final class ResumableTask extends ContinuationImpl {
   public SeedCode alphabet;
   public SuspendScope chunkSeconds;
   public CoroutineJob delimiter;
   public CoroutineChannel encoder;
   public int savedInt;
   public float savedFloat;
   public Object result;
   public int footer;

   public ResumableTask(Emitter completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Flags the call as a resumption of the suspended function
      this.footer |= Integer.MIN_VALUE;
      // The three null arguments are passed only on resumption; all state comes from this frame's
      // fields.
      return SuspendOps.run(null, null, null, this);
   }
}
