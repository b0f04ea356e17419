/*
 * Frame holding a resume value, label and long slot; each resume stores the value and calls the
 * owner's run again, passing itself with two zero arguments.
 */
package unnamed;

public final class SuspendWrapperContinuation extends SuspendFrame {
    public long longState;
    public int label;
    public Object result;
    public final PlaybackOwner owner;

    public SuspendWrapperContinuation(PlaybackOwner playbackOwner, SuspendFrame suspendFrame) {
        super(suspendFrame);
        this.owner = playbackOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sets the high bit of the label before re-entering the owner
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(0L, 0L, this);
    }
}
