/*
 * Chooses the delay provider MAIN once, at class initialization, from the
 * kotlinx.coroutines.main.delay system property. Unless the property parses as true, the default
 * delay executor is used. When it is true, the main thread dispatcher is used if one exists, and
 * the default executor otherwise.
 */
package unnamed;

public abstract class MainDispatcher {
   public static final DelayProvider MAIN;

   static {
      String property = null;
      try {
         property = System.getProperty("kotlinx.coroutines.main.delay");
      } catch (SecurityException e) {
         // property not readable; treated as unset
      }

      DelayProvider delay;
      // A missing property, one that cannot be read, and any value other than a case-insensitive
      // true all select the default executor.
      if (property == null || !Boolean.parseBoolean(property)) {
         delay = DefaultDelayExecutor.INSTANCE;
      } else {
         BaseDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
         MainThreadDispatcher main = MainDispatcherHolder.dispatcher;
         delay = main;
         MainThreadDispatcher immediate = main != null ? main.immediate : null;
         if (delay == null) {
            delay = DefaultDelayExecutor.INSTANCE;
         }
      }

      MAIN = delay;
   }
}
