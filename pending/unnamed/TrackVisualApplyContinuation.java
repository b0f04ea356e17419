package unnamed;

import android.util.Log;

/**
 * Runs one of two coroutine bodies chosen by variant: 0 reports whether an int key is positive,
 * and 1 logs the stored key when it is positive.
 */
public final class TrackVisualApplyContinuation extends SuspendLambdaBase implements Function2 {
    public final int variant;
    public int key;

    /**
     * For variants other than 1, value goes only to the superclass, and the key is set afterwards
     * by create.
     */
    public TrackVisualApplyContinuation(int value, Continuation continuation, int variant) {
        // variant 1 keeps the value as its key and always takes two arguments
        super(variant == 1 ? 2 : value, continuation);
        this.variant = variant;
        if (variant == 1) {
            this.key = value;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int value;
        switch (this.variant) {
            case 0:
                value = ((Number) obj).intValue();
                // Variant 0: the first argument becomes the key of a new continuation, and its
                // Boolean result is returned.
                return ((TrackVisualApplyContinuation) create((Continuation) obj2, Integer.valueOf(value))).invokeSuspend(Unit.INSTANCE);
            default:
                // Variant 1 returns Unit whatever the body returns; the scope argument is not used
                // by create.
                CoroutineScope scope = (CoroutineScope) obj;
                ((TrackVisualApplyContinuation) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.variant) {
            case 0:
                // The constructor stores the key only for variant 1, so it is assigned here after
                // construction.
                TrackVisualApplyContinuation trackVisualApplyContinuation = new TrackVisualApplyContinuation(2, continuation, 0);
                trackVisualApplyContinuation.key = ((Number) obj).intValue();
                return trackVisualApplyContinuation;
            default:
                // The new continuation copies this key; the scope argument is ignored.
                return new TrackVisualApplyContinuation(this.key, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                CoroutineUtils.throwOnFailure(obj);
                // Zero and negative keys give FALSE.
                return this.key > 0 ? Boolean.TRUE : Boolean.FALSE;
            default:
                CoroutineUtils.throwOnFailure(obj);
                int i = this.key;
                // Keys of zero or below are not logged.
                if (i > 0) {
                    Log.d("KTO_GDE", "TRACK VISUAL APPLY key=" + i);
                }
                return Unit.INSTANCE;
        }
    }
}
