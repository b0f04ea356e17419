/*
 * Handles a successful day-history response. The track is always cached under the device uid and
 * day, but it is shown only if it still answers the newest request. generationState holds that
 * request's generation, and each callback carries the generation it was made with.
 */
package unnamed;

import android.util.Log;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Success callback of one day's history request (LoadHistoryTask): unless a newer request has
 * started meanwhile (generation), the day is cached and shown: track, day, member uid and the
 * message ("" or that there is no data for the day).
 */
public final class ComposableContent implements Function1 {
    public final MutableState generationState;
    public final long generation;
    public final long day;
    public final String uid;
    public final String deviceUid;
    public final MutableState trackState;
    public final MutableState dayState;
    public final MutableState uidState;
    public final MutableState messageState;

    public ComposableContent(MutableState generationState, long generation, long day, String uid, String deviceUid, MutableState trackState, MutableState dayState, MutableState uidState, MutableState messageState) {
        this.generationState = generationState;
        this.generation = generation;
        this.day = day;
        this.uid = uid;
        this.deviceUid = deviceUid;
        this.trackState = trackState;
        this.dayState = dayState;
        this.uidState = uidState;
        this.messageState = messageState;
    }

    @Override
    public final Object invoke(Object result) {
        TrackData track = (TrackData) result;
        // Caching comes before the staleness check, so a stale response still fills the cache
        // entry for its day.
        TrackCache.entries.put(TrackCache.keyFor(this.deviceUid, this.day), track);
        // Example: day A is requested as generation 1, then day B as generation 2; if A answers
        // last, 1 != 2 and A is not shown.
        if (((Number) this.generationState.getValue()).longValue() != this.generation) {
            Log.d("KTO_GDE", "HISTORY STALE RESPONSE ignored day=" + this.day + " generation=" + this.generation);
            return Unit.INSTANCE;
        }
        this.trackState.setValue(track);
        this.dayState.setValue(this.day);
        this.uidState.setValue(this.uid);
        // An empty point list still replaces the previous track; only the message differs.
        this.messageState.setValue(track.points.isEmpty() ? "Нет данных за выбранный день" : "");
        Log.d("KTO_GDE", "HISTORY LOADED day=" + this.day + " points=" + track.points.size());
        return Unit.INSTANCE;
    }
}
