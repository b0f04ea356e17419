/*
 * Holds a slider's value and turns drag gestures into it. dragBy folds the drag delta and any
 * accumulated delta into the anchor offset and snaps it to the steps within the usable track. It
 * then turns the offset into a ratio and maps that onto range. The result goes to
 * valueChangeListener if one is set, otherwise through setValue. getFraction maps the stored value
 * back to a ratio.
 */
package unnamed;

public final class SliderState {
    public final float[] stepValues;
    public final wl range;
    public final yg1 valueState;
    public final yg1 anchorStart;

    public final boolean coerceInRange; // Ограничивает значение диапазоном и привязывает к шагам

    public final u91 animationState;
    public final LazyHolder pressedState = CoreUtils.createSnapshotState(Boolean.FALSE);
    public final zg1 verticalThumbSize;

    public final zg1 horizontalThumbSize;
    public final yg1 accumulatedDelta; // Аккумулированная дельта от скролла
    public h80 valueChangeListener;
    public final Listener2 dragListener = new Listener2(25, this);
    public final zg1 horizontalSize;
    public final zg1 verticalSize;
    public boolean dragging;

    public final x02 semanticsProperty;
    public final df1 orientation;

    /**
     * The usable track runs from half a thumb in from the start to half a thumb before the end.
     * maxPx is floored at 0 and minPx is capped at maxPx, so the span is never negative. Example:
     * size readings of 200 and thumb 20 give minPx 10, maxPx 190 and a track of 180; a snapped
     * offset of 100 yields the ratio 90/180 = 0.5.
     */
    public final void dragBy(float delta) {
        float maxPx;
        float minPx;
        if (this.orientation == df1.Vertical) {
            maxPx = Math.max(this.verticalSize.g() - (this.verticalThumbSize.g() / 2.0f), 0.0f);
            minPx = Math.min(this.verticalThumbSize.g() / 2.0f, maxPx);
        } else {
            maxPx = Math.max(this.horizontalSize.g() - (this.horizontalThumbSize.g() / 2.0f), 0.0f);
            minPx = Math.min(this.horizontalThumbSize.g() / 2.0f, maxPx);
        }
        this.anchorStart.h(this.anchorStart.g() + delta + this.accumulatedDelta.g());
        // Accumulated delta is added to the anchor above and cleared here, so the next drag does
        // not apply it again.
        this.accumulatedDelta.h(0.0f);
        float snappedOffset = w02.e(this.anchorStart.g(), stepValues, minPx, maxPx);
        // A zero-length track, as when sizes are still 0, gives ratio 0 instead of dividing by
        // zero.
        float trackLength = maxPx - minPx;
        float fraction = AppContextHolder.l(trackLength == 0.0f ? 0.0f : (snappedOffset - minPx) / trackLength, 0.0f, 1.0f);
        wl bounds = this.range;
        float newValue = ResultChecks.M(bounds.a, bounds.b, fraction);

        // An unchanged value triggers neither a listener call nor a write.
        if (newValue == this.valueState.g()) return;
        h80 listener = this.valueChangeListener;
        // A listener takes over the update entirely; setValue and its coercion run only when no
        // listener is set.
        if (listener != null) {
            listener.g(newValue);
        } else {
            setValue(newValue);
        }
    }

    /**
     * Bounds the stored value by range and returns its position as a ratio. For bounds 20..60 a
     * value of 30 gives 10/40 = 0.25, and a zero-width range gives 0.
     */
    public final float getFraction() {
        wl bounds = this.range;
        float clamped = AppContextHolder.l(this.valueState.g(), bounds.a, bounds.b);
        float rangeSize = bounds.b - bounds.a;
        return AppContextHolder.l(rangeSize == 0.0f ? 0.0f : (clamped - bounds.a) / rangeSize, 0.0f, 1.0f);
    }

    public final void setValue(float f) {
        float value = f;
        // With coerceInRange set, the input is first bounded by range and then snapped against
        // stepValues; otherwise it is stored as given.
        if (this.coerceInRange) {
            wl bounds = this.range;
            float clamped = AppContextHolder.l(f, bounds.a, bounds.b);
            value = w02.e(clamped, this.stepValues, bounds.a, bounds.b);
        }
        this.valueState.h(value);
    }

    /**
     * Starts horizontal with all sizes at 0, no step values and coercion enabled; the initial
     * value is stored without going through setValue.
     */
    public SliderState(float f, wl bounds) {
        this.range = bounds;
        this.valueState = new yg1(f);
        this.coerceInRange = true;
        this.stepValues = new float[0];
        this.horizontalSize = new zg1(0);
        this.verticalSize = new zg1(0);
        this.horizontalThumbSize = new zg1(0);
        this.verticalThumbSize = new zg1(0);
        this.orientation = df1.Horizontal;
        float f2 = bounds.a;
        float f3 = bounds.b - f2;
        // A zero-width range gives the anchor ratio 0, the same guard getFraction uses.
        this.anchorStart = new yg1(ResultChecks.M(0.0f, 0.0f, AppContextHolder.l(f3 == 0.0f ? 0.0f : (f - f2) / f3, 0.0f, 1.0f)));
        this.accumulatedDelta = new yg1(0.0f);
        this.semanticsProperty = new x02(this);
        this.animationState = new u91();
    }
}
