/*
 * Casts its seven arguments to typed values, builds a per-argument bit pattern from the composer,
 * then calls LabeledRows.row or composer.X.
 */
package unnamed;

public final class ContentComposable implements r80 {
    @Override
    public final Object n(Object obj, Boolean obj2, Object obj3, Object obj4, Object obj5, pp composer, Integer obj7) {
        String str = (String) obj;
        boolean booleanValue = obj2;
        ItemState itemState = (ItemState) obj3;
        TriFunction triFunction = (TriFunction) obj4;
        w70 function0 = (w70) obj5;
        int intValue = obj7;
        Spacing spacing = Spacing.INSTANCE;
        // Each three-bit slot still zero in the incoming int gets its upper bit when composer.g, h
        // or i returns true for that argument, and its lower bit otherwise; Spacing.INSTANCE fills
        // the first slot.
        if ((intValue & 6) == 0) {
            intValue |= composer.g(spacing) ? 4 : 2;
        }
        if ((48 & intValue) == 0) {
            intValue |= composer.g(str) ? 32 : 16;
        }
        if ((intValue & 384) == 0) {
            intValue |= composer.h(booleanValue) ? 256 : 128;
        }
        if ((intValue & 3072) == 0) {
            intValue |= composer.g(itemState) ? 2048 : 1024;
        }
        if ((intValue & 24576) == 0) {
            intValue |= composer.i(triFunction) ? 16384 : 8192;
        }
        if ((196608 & intValue) == 0) {
            intValue |= composer.i(function0) ? 131072 : 65536;
        }
        if (composer.U(intValue & 1, (intValue & 599187) != 599186)) {
            // The mask shifts the string, boolean and ItemState slots down one place and moves
            // Spacing's slot to the fourth, matching row's parameter order; the two callback slots
            // keep their places.
            LabeledRows.row(str, booleanValue, itemState, spacing, triFunction, function0, composer, intValue & 458752 | ((intValue >> 3) & 1022 | (intValue << 9) & 7168 | 57344 & intValue));
        } else {
            composer.X();
        }
        return tf2.a;
    }
}
