/*
 * The constructor picks one of two roles. Built from a DurationSpec and a LoopMode, it repeats
 * that spec forever. Built from a SourceAdapter, a PlaybackQueue and an offset, it handles start,
 * drag and extend callbacks on the resolved TrackedElement. source and target hold whichever pair
 * was given and are cast back in each method, so a method of the other role throws
 * ClassCastException. lastTime holds the iteration length in the first role and the last applied
 * position in the second.
 */
package unnamed;

public final class TimeSeekable implements UpdateHandler, PointerResult {
    public final Object source;
    public final Object target;
    public final long offset;
    public long lastTime;

    public TimeSeekable(DurationSpec spec, LoopMode mode) {
        this.source = spec;
        this.target = mode;
        // One iteration spans start delay plus length, times 1,000,000; for example, 100 and 200
        // give 300,000,000.
        this.lastTime = (spec.startDelay() + spec.length()) * 1000000L;
        this.offset = 0L;
    }

    @Override
    public final boolean isInfinite() {
        return true;
    }

    @Override
    public final long totalDuration(AnimVector initial, AnimVector target, AnimVector velocity) {
        // Repeats forever, so the duration is Long.MAX_VALUE whatever the vectors.
        return Long.MAX_VALUE;
    }

    @Override
    public final void handleDragDone() {
        // Notifies only when a finish listener is set.
        FinishListener listener = ((PlaybackQueue) this.target).listener;
        if (listener != null) {
            listener.onFinish();
        }
    }

    @Override
    public final boolean handleExtend(long position) {
        // A missing element counts as handled and returns true; a present element that is not
        // ready, or a queue not active at the offset, returns false.
        TrackedElement element = (TrackedElement) ((SourceAdapter) this.source).resolve();
        if (element != null) {
            PlaybackQueue queue = (PlaybackQueue) this.target;
            if (element.isReady() && ActiveChecks.isActiveAt(queue, this.offset)) {
                // lastTime advances only when applyWindow returns true, so the next window starts
                // from the last position actually applied.
                if (queue.applyWindow(element, position, this.lastTime, AdjustmentRules.defaultRule, false)) {
                    this.lastTime = position;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    // Maps the time into one iteration; outside restart mode, odd iterations run backwards.
    public final long applyOffset(long time) {
        // Example with lastTime 300 and offset 0: time 700 is iteration 2, which is even, giving
        // 100. Time 400 is iteration 1, giving 100 in restart mode and 2×300−400 = 200 otherwise.
        long shift = this.offset;
        if (time + shift <= 0) {
            // Clamps to 0 any time at or below the negated offset.
            return 0L;
        }
        long shifted = time + shift;
        long iterationLength = this.lastTime;
        long iteration = shifted / iterationLength;
        return ((LoopMode) this.target == LoopMode.Restart || iteration % 2 == 0) ? shifted - (iteration * iterationLength) : ((iteration + 1) * iterationLength) - shifted;
    }

    @Override
    public final boolean handleStart(long position, AdjustmentRule listener, int flags) {
        // Nothing to start when the element is gone or not ready.
        TrackedElement element = (TrackedElement) ((SourceAdapter) this.source).resolve();
        if (element == null) {
            return false;
        }
        PlaybackQueue queue = (PlaybackQueue) this.target;
        if (!element.isReady()) {
            return false;
        }

        SelectionHandler cache = queue.cache;
        if (cache != null) {
            // The selection cache, when present, is started with FALSE, the element, the position
            // wrapped in VectorMath and the listener.
            cache.start(Boolean.FALSE, element, new VectorMath(position), listener);
        }

        this.lastTime = position;
        // lastTime is set before the check, so a start is recorded even when the queue is inactive
        // and false is returned.
        return ActiveChecks.isActiveAt(queue, this.offset);
    }

    @Override
    public final boolean handleDrag(long position, AdjustmentRule listener) {
        TrackedElement element = (TrackedElement) ((SourceAdapter) this.source).resolve();
        // Unlike handleStart, a missing element returns true here, while an element that is not
        // ready returns false.
        if (element == null) {
            return true;
        }
        PlaybackQueue queue = (PlaybackQueue) this.target;
        if (!element.isReady()) {
            return false;
        }
        if (ActiveChecks.isActiveAt(queue, this.offset)) {
            if (queue.applyWindow(element, position, this.lastTime, listener, false)) {
                this.lastTime = position;
            }
            return true;
        }
        return false;
    }

    @Override
    public final AnimVector valueAt(long arg, AnimVector arg1, AnimVector arg2, AnimVector arg3) {
        long adjusted = this.applyOffset(arg);
        // The third vector goes through pickLatest, so times past lastTime use the spec's velocity
        // at the end of the iteration.
        AnimVector selected = this.pickLatest(arg, arg1, arg3, arg2);
        return ((DurationSpec) this.source).valueAt(adjusted, arg1, arg2, selected);
    }

    @Override
    public final AnimVector velocityAt(long arg, AnimVector arg1, AnimVector arg2, AnimVector arg3) {
        long targetTime = this.applyOffset(arg);
        AnimVector selected = this.pickLatest(arg, arg1, arg3, arg2);
        return ((DurationSpec) this.source).velocityAt(targetTime, arg1, arg2, selected);
    }

    @Override
    public final boolean handleExtendDrag(long position) {
        TrackedElement element = (TrackedElement) ((SourceAdapter) this.source).resolve();
        if (element == null) {
            return false;
        }
        PlaybackQueue queue = (PlaybackQueue) this.target;
        if (!element.isReady()) {
            return false;
        }
        // Applies the window with AdjustmentRules.defaultRule before checking activity, so
        // activity only decides the return value.
        if (queue.applyWindow(element, position, this.lastTime, AdjustmentRules.defaultRule, false)) {
            this.lastTime = position;
        }
        return ActiveChecks.isActiveAt(queue, this.offset);
    }

    // Past the last time, evaluates the source at the last time minus the offset; otherwise returns top.
    public AnimVector pickLatest(long timeMillis, AnimVector left, AnimVector top, AnimVector right) {
        // Example with offset 0 and lastTime 300: time 500 returns the velocity at 300, and time
        // 200 returns top unchanged.
        long adjusted = this.offset + timeMillis;
        boolean useNewer = adjusted > this.lastTime;
        if (!useNewer) {
            return top;
        }
        long timestamp = this.lastTime - this.offset;
        return ((DurationSpec) this.source).velocityAt(timestamp, left, right, top);
    }

    public TimeSeekable(SourceAdapter source, PlaybackQueue queue, long offset) {
        this.source = source;
        this.target = queue;
        this.offset = offset;
        // In this role lastTime starts at 0 until handleStart or a successful window sets it.
        this.lastTime = 0L;
    }
}
