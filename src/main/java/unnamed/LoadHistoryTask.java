/*
 * Coroutine body that loads one day of track data and publishes it through Compose states. It
 * needs two non-empty keys; then it bumps a generation counter, clears the previous result, shows
 * a loading text and works out the day's time window. A cached past day is shown without a
 * request; a cached current day is shown at once and then requested again; otherwise the result
 * arrives only through the callbacks given to MapUtils.loadHistory. region holds status text, slug
 * the track data, entry the day start and data the uid.
 */
package unnamed;

import android.util.Log;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadHistoryTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String key;
    public final String isBuiltinKey;
    public final MutableState snapshot;
    public final long expires;
    public final String uid;
    public final MutableState region;
    public final MutableState slug;
    public final MutableState entry;
    public final MutableState data;

    /**
     * expires marks the start of the requested span in epoch milliseconds and feeds both the cache
     * key and the request window.
     */
    public LoadHistoryTask(String str, String str2, MutableState mutableState, long j, String str3, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, Continuation emitter) {
        super(2, emitter);
        this.key = str;
        this.isBuiltinKey = str2;
        this.snapshot = mutableState;
        this.expires = j;
        this.uid = str3;
        this.region = mutableState2;
        this.slug = mutableState3;
        this.entry = mutableState4;
        this.data = mutableState5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a copy bound to the new continuation and runs its body directly; the body has no
        // suspension points, so it finishes before Unit is returned.
        LoadHistoryTask loadHistoryTask = (LoadHistoryTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadHistoryTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation emitter) {
        MutableState mutableState = this.entry;
        MutableState mutableState2 = this.data;
        return new LoadHistoryTask(key, isBuiltinKey, snapshot, expires, uid, region, slug, mutableState, mutableState2, emitter);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        String str2;
        String str3;
        ResultKt.throwOnFailure(obj);
        str = key;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = region;
        // If either key is empty, control falls to the end, which only puts a fixed text in region
        // and sends no request.
        if (str.length() != 0) {
            str2 = isBuiltinKey;
            if (str2.length() != 0) {
                MutableState mutableState2 = snapshot;
                // The snapshot state must hold a Number; the incremented value, such as 4 becoming
                // 5, is this load's generation and goes to both callbacks.
                long longValue = ((Number) mutableState2.getValue()).longValue() + 1;
                mutableState2.setValue(new Long(longValue));
                ConcurrentHashMap cache = MapUtils.cache;
                MutableState mutableState3 = slug;
                // Clearing first means no earlier day's track stays visible while this one loads.
                mutableState3.setValue(null);
                MutableState mutableState4 = entry;
                mutableState4.setValue(null);
                MutableState mutableState5 = data;
                mutableState5.setValue(null);
                mutableState.setValue("\u0417\u0430\u0433\u0440\u0443\u0437\u043a\u0430 \u0438\u0441\u0442\u043e\u0440\u0438\u0438...");
                // A day that starts before today's start counts as past.
                long startOfToday = MapUtils.startOfDay(System.currentTimeMillis());
                Calendar calendar = Calendar.getInstance();
                long j = expires;
                calendar.setTimeInMillis(j);
                // Adding one day and subtracting 1 ms gives the
                // last millisecond of the span starting at expires, capped at now. If expires is
                // midnight, the end is 23:59:59.999 that day; Calendar keeps days that are 23 or
                // 25 hours long correct.
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                // Example: for today the computed end lies in the future, so the current time is
                // used instead.
                long min = Math.min(calendar.getTimeInMillis() - 1, System.currentTimeMillis());
                String cacheKey = TrackCache.keyFor(str, j);
                TrackData trackCache2 = (TrackData) TrackCache.entries.get(cacheKey);
                str3 = uid;
                if (trackCache2 != null) {
                    List list = trackCache2.points;
                    // past days are final, so a cached result is shown without a request
                    if (j < startOfToday) {
                        mutableState3.setValue(trackCache2);
                        mutableState4.setValue(new Long(j));
                        mutableState5.setValue(str3);
                        // An empty point list puts a fixed text in region; otherwise region gets
                        // an empty string, replacing the loading text.
                        String trackMessage = list.isEmpty() ? "\u041d\u0435\u0442 \u0434\u0430\u043d\u043d\u044b\u0445 \u0437\u0430 \u0432\u044b\u0431\u0440\u0430\u043d\u043d\u044b\u0439 \u0434\u0435\u043d\u044c" : "";
                        mutableState.setValue(trackMessage);
                        Log.d("KTO_GDE", "HISTORY CACHE DIRECT day=" + j + " points=" + list.size());
                        return unit;
                    }
                }
                // Reached only for today or a later day: the cached data is shown, and execution
                // goes on to the request below.
                if (trackCache2 != null) {
                    List list2 = trackCache2.points;
                    mutableState3.setValue(trackCache2);
                    mutableState4.setValue(new Long(j));
                    mutableState5.setValue(str3);
                    String trackMessage2 = list2.isEmpty() ? "\u041d\u0435\u0442 \u0434\u0430\u043d\u043d\u044b\u0445 \u0437\u0430 \u0432\u044b\u0431\u0440\u0430\u043d\u043d\u044b\u0439 \u0434\u0435\u043d\u044c" : "";
                    mutableState.setValue(trackMessage2);
                    Log.d("KTO_GDE", "HISTORY TODAY CACHE SHOWN IMMEDIATELY day=" + j + " points=" + list2.size());
                }
                Log.d("KTO_GDE", "HISTORY REQUEST FAST day=" + j + " generation=" + longValue);
                Long dayStart = new Long(j);
                Long dayEnd = new Long(min);
                MutableState mutableState6 = snapshot;
                MutableState resultState = slug;
                // The success handler gets the generation, day start, uid, key and all output
                // states; the error handler gets the generation, day start, slug and region.
                ComposableContent composableContent = new ComposableContent(mutableState6, longValue, j, uid, key, resultState, entry, data, mutableState);
                Reporter reporter = new Reporter(2);
                MapUtils.loadHistory(24L, composableContent, new HistoryErrorHandler(mutableState6, longValue, j, resultState, mutableState), reporter, dayStart, dayEnd, key, str2);
                return unit;
            }
        }
        ConcurrentHashMap cache2 = MapUtils.cache;
        mutableState.setValue("\u041d\u0435\u0442 \u0434\u0430\u043d\u043d\u044b\u0445 \u043e\u0431 \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0435 \u0443\u0447\u0430\u0441\u0442\u043d\u0438\u043a\u0430");
        return unit;
    }
}
