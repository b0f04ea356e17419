/*
 * Builds a shared default SpecWrapper at class load and checks whether a queue's ActiveCheck is
 * active at a time. The check returns false when the queue has none.
 */
package unnamed;

public abstract class ActiveChecks {
   public static final SpecWrapper DEFAULT_SPEC;

   static {
      SpecFactory factory = new SpecFactory(19);
      DEFAULT_SPEC = new SpecWrapper(factory, 0);
   }

   public static final boolean isActiveAt(PlaybackQueue subTrack, long timeMs) {
      ActiveCheck timing = subTrack.getSeenKeys();
      return timing != null ? timing.isActive(timeMs) : false;
   }
}
