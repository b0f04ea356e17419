package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.welbevio.app.OfflineMapManagerKt;

/**
 * An offline map operation ended well (kind 1: restore from the backup folder, CardActionLambda
 * variant 2). As in the settings screen's own handler: the operation is finished (its saved state
 * and the row's busy state cleared), the installed-maps refresh counter moves, and the status tells
 * which map was restored.
 */
public final class RegionResultCallback implements Function0 {
    public final OfflineRegion region;
    public final SharedPreferences prefs;
    public final MutableState operationKeyState;
    public final MutableState progressState;
    public final MutableState regionIdState;
    public final MutableState refreshCounterState;
    public final MutableState statusState;
    public final int kind;

    public RegionResultCallback(OfflineRegion region, SharedPreferences prefs, MutableState operationKeyState, MutableState progressState, MutableState regionIdState, MutableState refreshCounterState, MutableState statusState, int kind) {
        this.region = region;
        this.prefs = prefs;
        this.operationKeyState = operationKeyState;
        this.progressState = progressState;
        this.regionIdState = regionIdState;
        this.refreshCounterState = refreshCounterState;
        this.statusState = statusState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        OfflineMapManagerKt.finishOfflineMapOperation(this.prefs, this.operationKeyState, this.progressState, this.regionIdState);
        this.refreshCounterState.setValue(((Number) this.refreshCounterState.getValue()).intValue() + 1);
        this.statusState.setValue("Карта восстановлена: " + this.region.name);
        return Unit.INSTANCE;
    }
}
