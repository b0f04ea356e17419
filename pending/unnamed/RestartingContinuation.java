package unnamed;

/**
 * These fields keep the suspended call's locals between resumptions.
 */
public final class RestartingContinuation extends es {
    public Collector stage;
    public ScrollSpec holder;
    public CoroutineJob target;
    public long offset;
    public Object result;
    public int label;

    public RestartingContinuation(Emitter emitter) {
        super(emitter);
    }

    /**
     * This stores the resumed value, then re-enters ListEncoder.h0 with this object so it
     * continues from label.
     */
    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call for the suspending function.
        this.label |= Integer.MIN_VALUE;
        return ListEncoder.h0(null, null, null, 0, this);
    }
}
