/*
 * Converts a packed color value from one color space to another. The first constructor may adapt
 * each space through CompositionLocals.e and may build a per-channel scale. convert then splits
 * the color into four floats and maps the first three through destinationSpace into an
 * intermediate triple. It scales that triple when a scale exists. Finally connectorSpace.f packs
 * the triple and the fourth value into the result, with sourceSpace passed as its last argument.
 */
package unnamed;

public class ColorTransform {
    public final ColorSpaceSpec connectorSpace;
    public final ColorSpaceSpec destinationSpace;
    public final ColorSpaceSpec sourceSpace;
    public final float[] whitePointScale;

    /**
     * A space is replaced by CompositionLocals.e(space) when NumberParser.r matches its b against
     * the constant. A scale is built only when i is 3 and exactly one of the two spaces matches.
     */
    public ColorTransform(ColorSpaceSpec sourceColorSpace, ColorSpaceSpec destinationColorSpace, int i) {
        ColorSpaceSpec m;
        ColorSpaceSpec m2;
        if (NumberParser.r(sourceColorSpace.b, 12884901888L)) {
            m = CompositionLocals.e(sourceColorSpace);
        } else {
            m = sourceColorSpace;
        }
        if (NumberParser.r(destinationColorSpace.b, 12884901888L)) {
            m2 = CompositionLocals.e(destinationColorSpace);
        } else {
            m2 = destinationColorSpace;
        }
        float[] fArr = CameraFactory.h;
        float[] scale = null;
        if (i == 3) {
            boolean r = NumberParser.r(sourceColorSpace.b, 12884901888L);
            boolean r2 = NumberParser.r(destinationColorSpace.b, 12884901888L);
            boolean z = false;
            if (r && r2) {
                z = true;
            }
            // With exactly one side matching, the white point is read from that side, and the
            // other side uses the shared array CameraFactory.h. If only the source matches, each
            // channel is whitePoint/h; if only the destination matches, each channel is
            // h/whitePoint. When both sides match or neither does, scale stays null.
            if (!z && (r || r2)) {
                // Points sourceColorSpace at the destination, so the white point below comes from
                // whichever side matched.
                if (!r) {
                    sourceColorSpace = destinationColorSpace;
                }
                wi2 whitePoint = ((tq1) sourceColorSpace).d;
                float[] a = r ? whitePoint.a() : fArr;
                if (r2) {
                    fArr = whitePoint.a();
                }
                scale = new float[]{a[0] / fArr[0], a[1] / fArr[1], a[2] / fArr[2]};
            }
        }
        // The destination parameter itself, unadapted, is kept here and is only used as the final
        // argument to connectorSpace.f in convert.
        this.sourceSpace = destinationColorSpace;
        this.destinationSpace = m;
        this.connectorSpace = m2;
        this.whitePointScale = scale;
    }

    /**
     * ColorValue.g, f and d supply the three inputs to destinationSpace.d and e, and ColorValue.c
     * supplies the fourth value, which passes straight through to connectorSpace.f.
     */
    public long convert(long j) {
        long m;
        float g = ColorValue.g(j);
        float f = ColorValue.f(j);
        float d = ColorValue.d(j);
        float c = ColorValue.c(j);
        ColorSpaceSpec colorSpaceSpec = this.destinationSpace;
        long d2 = colorSpaceSpec.d(g, f, d);
        // The long from d packs two floats: the high 32 bits hold the first and the low 32 bits
        // hold the second.
        float intBitsToFloat = Float.intBitsToFloat((int) (d2 >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (d2 & 4294967295L));
        float e = colorSpaceSpec.e(g, f, d);
        float[] fArr = this.whitePointScale;
        // A null scale leaves the intermediate values unchanged.
        if (fArr != null) {
            intBitsToFloat *= fArr[0];
            intBitsToFloat2 *= fArr[1];
            e *= fArr[2];
        }
        m = this.connectorSpace.f(intBitsToFloat, intBitsToFloat2, e, c, this.sourceSpace);
        return m;
    }

    /**
     * Stores the four parts exactly as given, with no matching check and no scale computation.
     */
    public ColorTransform(ColorSpaceSpec sourceSpace, ColorSpaceSpec destinationSpace, ColorSpaceSpec connectorSpace, float[] whitePointScale) {
        this.sourceSpace = sourceSpace;
        this.destinationSpace = destinationSpace;
        this.connectorSpace = connectorSpace;
        this.whitePointScale = whitePointScale;
    }
}
