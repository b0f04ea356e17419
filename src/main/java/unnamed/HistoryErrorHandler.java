/*
 * Callback for a failed history load that acts only while the selected day still equals the day
 * the request was made for. In that case it logs the error, sets $requestNonce to null and stores
 * one of two fixed messages in $selectedItemAtMeters.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class HistoryErrorHandler implements Function1 {
    public final long $expectedDay;
    public final long $previousItemAtMeters;
    public final MutableState $requestNonce;
    public final MutableState $selectedDay;
    public final MutableState $selectedItemAtMeters;

    public HistoryErrorHandler(MutableState mutableState, long j, long j2, MutableState mutableState2, MutableState mutableState3) {
        this.$selectedDay = mutableState;
        this.$expectedDay = j;
        this.$previousItemAtMeters = j2;
        this.$requestNonce = mutableState2;
        this.$selectedItemAtMeters = mutableState3;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be the error text as a String.
        String err = (String) obj;
        // ignore errors that belong to a day that is no longer selected
        if (((Number) this.$selectedDay.getValue()).longValue() != this.$expectedDay) {
            return Unit.INSTANCE;
        }
        Log.e("KTO_GDE", "HISTORY ERROR day=" + this.$previousItemAtMeters + ": " + err);
        ConcurrentHashMap concurrentHashMap = MapUtils.cache;
        this.$requestNonce.setValue(null);
        MutableState n = this.$selectedItemAtMeters;
        // "403" is matched case-sensitively and the word case-insensitively; either match picks
        // the second message, and any other error gets the first.
        String message = !StringsKt.contains(err, "403", false) && !StringsKt.contains(err, "доступ", true) ? "Не удалось загрузить историю" : "История этого участника недоступна";
        n.setValue(message);
        return Unit.INSTANCE;
    }
}
