/*
 * Converts lengths between pixels, dp and sp using the implementer's density() and fontScale().
 * Pixels and dp differ by the factor density(), while sp and dp differ by fontScale() or, at font
 * scales of 1.03 and above, by a converter from c70 when one exists. Sizes are packed longs
 * holding two float bit patterns, high half first, and the unspecified sentinel passes through
 * unchanged.
 */
package unnamed;

public interface Density2 {
    default float pxToDp(float px) {
        // Inverse of dpToPx; with density 2.5, 10 px gives 4 dp.
        return px / density();
    }

    float density();

    float fontScale();

    default float dpToPx(float dp) {
        return density() * dp;
    }

    default long dpSizeToPx(long dpSize) {
        // 9205357640488583168L packs two NaN halves and marks an unspecified size.
        if (dpSize != 9205357640488583168L) {
            float fDpToPx = dpToPx(ly.b(dpSize));
            float fDpToPx2 = dpToPx(ly.a(dpSize));
            // The low half is masked so the sign extension of the second value cannot overwrite
            // the first value's bits in the high half.
            return (((long) Float.floatToRawIntBits(fDpToPx)) << 32) | (((long) Float.floatToRawIntBits(fDpToPx2)) & 4294967295L);
        }
        return 9205357640488583168L;
    }

    default float spToPx(long sp) {
        // 4294967296L is the unit type of Sp values.
        if (!UnitTypeChecker.a(TextUnitUtils.b(sp), 4294967296L)) {
            PreconditionCheck.b("Only Sp can convert to Px");
        }
        // Goes through spToDp, which repeats the Sp unit check, and then scales by density.
        return dpToPx(spToDp(sp));
    }


    default float spToDp(long sp) {
        if (!UnitTypeChecker.a(TextUnitUtils.b(sp), 4294967296L)) {
            PreconditionCheck.b("Only Sp can convert to Px");
        }
        float[] fontScaleTable = c70.a;
        // Large font scales use a non-linear converter when one is available.
        if (fontScale() >= 1.03f) {
            b70 converter = c70.a(fontScale());
            if (converter == null) {
                // Without a converter this is the linear rule, so 14 sp at scale 1.3 gives 18.2
                // dp.
                return fontScale() * TextUnitUtils.c(sp);
            }
            return converter.b(TextUnitUtils.c(sp));
        }
        return fontScale() * TextUnitUtils.c(sp);
    }




    default float intPxToDp(int px) {
        return px / density();
    }

    default long pxSizeToDp(long pxAdaptive) {
        if (pxAdaptive != 9205357640488583168L) {
            // Reverses dpSizeToPx: the high 32 bits are the first value and the masked low 32 bits
            // are the second.
            return ListEncoder.j(pxToDp(Float.intBitsToFloat((int) (pxAdaptive >> 32))), pxToDp(Float.intBitsToFloat((int) (pxAdaptive & 4294967295L))));
        }
        return 9205357640488583168L;
    }

    default int roundToPx(float f) {
        float fDpToPx = dpToPx(f);
        // Both infinities map to Integer.MAX_VALUE. NaN reaches Math.round, which returns 0.
        if (Float.isInfinite(fDpToPx)) {
            return Integer.MAX_VALUE;
        }
        return Math.round(fDpToPx);
    }

    default long pxToSp(float px) {
        return dpToSp(pxToDp(px));
    }

    default long dpToSp(float dp) {
        float[] fontScaleTable = c70.a;
        if (fontScale() >= 1.03f) {
            b70 converter = c70.a(fontScale());
            // Mirrors spToDp, so 18.2 dp at scale 1.3 without a converter gives 14, tagged with
            // the Sp unit type.
            return StringUtils.h(converter != null ? converter.a(dp) : dp / fontScale(), 4294967296L);
        }
        return StringUtils.h(dp / fontScale(), 4294967296L);
    }


}
