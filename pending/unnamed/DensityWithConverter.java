/*
 * Holds a density, a font scale and a converter, and turns sp values into pixels, and dp into
 * packed sp values, through the converter rather than by plain multiplication.
 */
package unnamed;

public final class DensityWithConverter implements Density2 {
    public final float density;
    public final float fontScale;
    public final FontScaleConverter converter;

    public DensityWithConverter(float density, float fontScale, FontScaleConverter converter) {
        this.density = density;
        this.fontScale = fontScale;
        this.converter = converter;
    }

    @Override
    public final float spToPx(long sp) {
        // Rejects any unit whose type tag differs from 4294967296L, the tag the failure message
        // calls Sp; if Check.fail returns, the result is 0.
        if (!UnitTypeChecker.isTypeEqual(TextUnitUtils.getType(sp), 4294967296L)) {
            Check.fail("Only Sp can convert to Px");
            return 0.0F;
        } else {
            // Only the converter maps the sp number to pixels; the density field is not applied
            // here.
            return this.converter.convertFromSp(TextUnitUtils.getValue(sp));
        }
    }

    @Override
    public final float density() {
        return this.density;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DensityWithConverter)) {
            return false;
        } else {
            DensityWithConverter that = (DensityWithConverter)other;
            // Float.compare makes NaN equal to NaN and 0.0 differ from -0.0, which keeps equals in
            // step with the float hashing below.
            if (Float.compare(this.density, that.density) != 0) {
                return false;
            } else if (Float.compare(this.fontScale, that.fontScale) != 0) {
                return false;
            } else {
                return this.converter.equals(that.converter);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.density) * 31;
        int combined = HashCodes.combineFloat(this.fontScale, result, 31);
        return this.converter.hashCode() + combined;
    }

    @Override
    public final float fontScale() {
        return this.fontScale;
    }

    @Override
    public final String toString() {
        return "DensityWithConverter(density=" + this.density + ", fontScale=" + this.fontScale + ", converter=" + this.converter + ')';
    }

    @Override
    public final long dpToSp(float dp) {
        // Packs the converted number with the same type tag that spToPx accepts, so the result can
        // be passed back into spToPx.
        return StringUtils.packFloatBits(this.converter.convertToSp(dp), 4294967296L);
    }
}
