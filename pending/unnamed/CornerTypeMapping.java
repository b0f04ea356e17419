/*
 * Builds, once when the class loads, a table from each cz1 constant's ordinal to a case number
 * from 1 to 15, so a switch over cz1 can branch on small fixed integers.
 */
package unnamed;

public abstract class CornerTypeMapping {
    /**
     * Slots for constants not assigned below hold 0, which matches none of the case numbers.
     */
    public static final int[] $SwitchMap$unnamed$cz1;

    static {
        // Sized from the values() present at run time, so every ordinal that exists then is a
        // valid index.
        int[] mapping = new int[cz1.values().length];
        // Each entry has its own try, so a constant missing at run time throws NoSuchFieldError
        // only for its own slot, leaving that slot 0 while the other entries are still filled.
        try {
            mapping[cz1.CornerExtraLarge.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[cz1.CornerExtraLargeIncreased.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[cz1.CornerExtraExtraLarge.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[cz1.CornerExtraLargeTop.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[cz1.CornerExtraSmall.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[cz1.CornerExtraSmallTop.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[cz1.CornerFull.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[cz1.CornerLarge.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[cz1.CornerLargeIncreased.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[cz1.CornerLargeEnd.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[cz1.CornerLargeTop.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[cz1.CornerMedium.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[cz1.CornerNone.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[cz1.CornerSmall.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[cz1.CornerLargeStart.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        // Assigned only after all entries are set; for example, if CornerFull had ordinal 6, slot
        // 6 would hold 7.
        $SwitchMap$unnamed$cz1 = mapping;
    }
}
