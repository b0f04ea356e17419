/*
 * A one-argument callback whose mode, fixed at construction, chooses between writing a float to a
 * sink and filling a semantics receiver from a progress value.
 */
package unnamed;

public final class ModeLambda implements h80 {
    public final int $mode$1;
    public final boolean $startToEnd;
    public final Object $this_drag$inlined;

    public ModeLambda(int mode, Object target, boolean startToEnd) {
        this.$mode$1 = mode;
        this.$startToEnd = startToEnd;
        this.$this_drag$inlined = target;
    }

    @Override
    public final Object g(Object obj) {
        int mode = this.$mode$1;
        Object target = this.$this_drag$inlined;
        boolean startToEnd = this.$startToEnd;
        tf2 unit = tf2.a;
        switch (mode) {
            case 0: {
                yg1 floatState = (yg1) target;
                FloatSink sink = (FloatSink) obj;
                // When startToEnd is false the sink receives 0 whatever the state holds.
                sink.accept(startToEnd ? floatState.g() : 0.0f);
                return unit;
            }
            default: {
                ProgressHolder holder = (ProgressHolder) target;
                qx1 receiver = (qx1) obj;
                // Only the !startToEnd case marks the receiver disabled; the value text and label
                // formatter are set in both cases.
                if (!startToEnd) {
                    receiver.a(SemanticsKeys.disabled, unit);
                }
                // Rounded to two decimal places
                String string = String.valueOf(NumberParser.round(holder.progress.g() * 100.0f) / 100.0f);
                // The division is done in float, so a whole-percent result such as 50 prints as
                // 0.5, not 0.50.
                receiver.a(SemanticsKeys.valueText, string);
                SliderLabelFormatter sliderLabelFormatter = new SliderLabelFormatter(holder, 1);
                receiver.a(bx1.i, new Wrapper(null, sliderLabelFormatter));
                return unit;
            }
        }
    }
}
