/*
 * Pairs two suppliers for a scroll position and its maximum, and reads both lazily.
 */
package unnamed;

public final class ScrollAxisRange {
    public final Function0 value;
    public final Function0 maxValue;

    public ScrollAxisRange(Function0 value, Function0 maxValue) {
        this.value = value;
        this.maxValue = maxValue;
    }

    @Override
    public final String toString() {
        // Both suppliers are invoked on every call, so the text shows the values at that moment,
        // and reverseScrolling is always printed as false.
        float currentValue = ((Number) this.value.invoke()).floatValue();
        return "ScrollAxisRange(value=" + currentValue + ", maxValue=" + ((Number) this.maxValue.invoke()).floatValue() + ", reverseScrolling=false)";
    }
}
