/*
 * Maps a double through a curve chosen by kind, from 0 to 7. Kinds 0, 1, 4 and 5 defer to
 * TransferCurves, while kinds 2, 3, 6 and 7 are computed inline from the shared params. Kinds 6
 * and 7 undo kinds 2 and 3.
 */
package unnamed;

/**
 * Evaluates one of several transfer curves, selected by {@code kind}, with the
 * parameters held in {@code params}.
 */
public final class SegmentCurve implements DoubleTransform {

    // Curve flavor dispatched in evaluate().
    public final int kind;

    public final CurveParameters params;

    public SegmentCurve(CurveParameters params, int kind) {
        this.kind = kind;
        this.params = params;
    }

    @Override
    public final double evaluate(double value) {

        switch (kind) {
            case 0:
                return TransferCurves.firstForward(params, value);

            case 1:
                return TransferCurves.secondForward(params, value);

            // Linear below the breakpoint and a power law at or above it. For example, with
            // breakpoint 0.5 and slope 2, an input of 0.25 gives 0.5.
            case 2:
                return (value >= params.breakpoint)
                        ? Math.pow((params.gain * value + params.offset), params.exponent)
                        : (params.slope * value);

            // Same split as kind 2, with addend added to the power branch and linearOffset added
            // to the linear branch.
            case 3:
                return (value >= params.breakpoint)
                        ? Math.pow((params.gain * value + params.offset), params.exponent)
                        + params.addend
                        : (params.slope * value + params.linearOffset);

            case 4:
                return TransferCurves.firstInverse(params, value);

            case 5:
                return TransferCurves.secondInverse(params, value);

            // Inverts kind 2. The threshold is breakpoint times slope, which is the linear
            // branch's output at the breakpoint. With breakpoint 0.5 and slope 2, an input of 0.5
            // goes to the root branch and 0.4 gives 0.4 / 2 = 0.2.
            case 6:
                return (value >= (params.breakpoint * params.slope))
                        ? ((Math.pow(value, (1.0 / params.exponent)) - params.offset) / params.gain)
                        : (value / params.slope);

            // Any kind other than 0 to 6 lands here. It inverts kind 3 by subtracting addend or
            // linearOffset before undoing the power or the slope.
            default:
            {
                double x = params.breakpoint * params.slope;
                if (value >= x) {
                    return ((Math.pow((value - params.addend), (1.0 / params.exponent))
                            - params.offset) / params.gain);
                }
                return ((value - params.linearOffset) / params.slope);
            }
        }
    }
}
