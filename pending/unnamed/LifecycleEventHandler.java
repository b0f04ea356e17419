package unnamed;

/**
 * Kinds 0 and 1 add 1 to an n91 counter on each ON_RESUME. Any other kind sets
 * TrackingState.active on ON_START and clears it on ON_STOP.
 */
public final class LifecycleEventHandler implements no0 {
    public final int $kind;
    public final Object $state;

    public LifecycleEventHandler(int kind, Object state) {
        this.$kind = kind;
        this.$state = state;
    }

    @Override
    public final void i(BaseScope source, Context2 event) {
        switch (this.$kind) {
            case 0: {
                n91 mutableState = (n91) this.$state;
                if (event == Context2.ON_RESUME) {
                    HashUtils.increment((Number) mutableState.getValue(), 1, mutableState);
                }
                break;
            }
            case 1: {
                n91 mutableState = (n91) this.$state;
                if (event == Context2.ON_RESUME) {
                    HashUtils.increment((Number) mutableState.getValue(), 1, mutableState);
                }
                break;
            }
            default: {
                TrackingState trackingState = (TrackingState) this.$state;
                if (event == Context2.ON_START) {
                    trackingState.active = true;
                } else if (event == Context2.ON_STOP) {
                    trackingState.active = false;
                }
                break;
            }
        }
    }
}
