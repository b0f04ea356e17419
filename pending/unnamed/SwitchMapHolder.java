/*
 * Maps each WorkerMode ordinal to a fixed switch label, PARKING 1 through TERMINATED 5; any other
 * slot stays 0.
 */
package unnamed;

public abstract class SwitchMapHolder {
   public static final int[] $SwitchMap$unnamed$WorkerMode;

   static {
      int[] ordinals = new int[WorkerMode.values().length];
      // Each store is guarded on its own, so a constant missing at run time leaves its slot 0
      // while the others still fill.
      try {
         ordinals[WorkerMode.PARKING.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[WorkerMode.BLOCKING.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[WorkerMode.CPU_ACQUIRED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[WorkerMode.DORMANT.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[WorkerMode.TERMINATED.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$unnamed$WorkerMode = ordinals;
   }
}
