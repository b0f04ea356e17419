/*
 * A suspend lambda with two variants, both of which run to completion without suspending. Variant
 * 0 takes an int, stores it as a fresh instance's key and returns whether it is positive. Variant
 * 1 copies its own key into a fresh instance, logs it when it is positive and returns Unit.
 */
package unnamed;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TrackVisualApplyContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    /**
     * Variant 0 sets this after construction, in create; variant 1 sets it in the constructor.
     */
    public int key;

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
                // The new instance runs straight away with Unit as its result value, so
                // throwOnFailure does not throw here and the Boolean comes back directly.
                return ((TrackVisualApplyContinuation) create(Integer.valueOf(value), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                // Variant 1 uses the scope only for the cast, discards the result of invokeSuspend
                // and returns Unit.
                CoroutineScope scope = (CoroutineScope) obj;
                ((TrackVisualApplyContinuation) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                // Passing 2 as the value gives variant 0 an arity of 2 as well.
                TrackVisualApplyContinuation trackVisualApplyContinuation = new TrackVisualApplyContinuation(2, continuation, 0);
                trackVisualApplyContinuation.key = ((Number) obj).intValue();
                return trackVisualApplyContinuation;
            default:
                return new TrackVisualApplyContinuation(this.key, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                ResultKt.throwOnFailure(obj);
                return this.key > 0 ? Boolean.TRUE : Boolean.FALSE;
            default:
                ResultKt.throwOnFailure(obj);
                int i = this.key;
                if (i > 0) {
                    Log.d("KTO_GDE", "TRACK VISUAL APPLY key=" + i);
                }
                return Unit.INSTANCE;
        }
    }
}
