/*
 * Builds a lookup table from LifecycleEventType ordinals to the switch case numbers 1 through 7,
 * one for each listed constant.
 */
package unnamed;

// Switch table mapping lifecycle event ordinals to case indices.
public abstract class LifecycleEvents {
    public static final int[] eventSwitchMap;

    static {
        // The table is sized by the run-time values() count; an ordinal not assigned below stays
        // 0, which matches no case.
        int[] map = new int[LifecycleEventType.values().length];
        try {
            map[LifecycleEventType.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LifecycleEventType.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[LifecycleEventType.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[LifecycleEventType.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[LifecycleEventType.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[LifecycleEventType.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[LifecycleEventType.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        eventSwitchMap = map;
    }
}
