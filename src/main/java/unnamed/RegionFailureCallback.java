/*
 * Ends a failed offline map operation the same way the success path does, then shows the error
 * instead of a result; the refresh counter is not touched.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.welbevio.app.OfflineMapManagerKt;

/**
 * An offline map operation failed (kind 1: restore, CardActionLambda variant 2): the operation is
 * finished and the error text becomes the status; the refresh counter stays.
 */
public final class RegionFailureCallback implements Function1 {
    /**
     * Passed together with the three operation states to finishOfflineMapOperation.
     */
    public final SharedPreferences prefs;
    public final MutableState operationKeyState;
    public final MutableState progressState;
    public final MutableState regionIdState;
    public final MutableState statusState;
    public final int kind;

    public RegionFailureCallback(SharedPreferences prefs, MutableState operationKeyState, MutableState progressState, MutableState regionIdState, MutableState statusState, int kind) {
        this.prefs = prefs;
        this.operationKeyState = operationKeyState;
        this.progressState = progressState;
        this.regionIdState = regionIdState;
        this.statusState = statusState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object error) {
        // The operation is finished first, with the same four values the success callback passes.
        OfflineMapManagerKt.finishOfflineMapOperation(this.prefs, this.operationKeyState, this.progressState, this.regionIdState);
        // The error must be a String or null; any other value throws ClassCastException here.
        this.statusState.setValue((String) error);
        return Unit.INSTANCE;
    }
}
