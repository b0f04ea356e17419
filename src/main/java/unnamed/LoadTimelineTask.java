/*
 * Coroutine body with four variants, chosen by variant, that start timeline or place loads and
 * reset slider state held in Compose states. invoke builds a fresh instance through create and
 * runs its invokeSuspend once with Unit. create copies every captured field into a new instance of
 * the same variant, casting each back because the fields hold different types per variant.
 * Variants 1 and 2 may start a new Thread and return before it finishes, variant 0 delegates to
 * MapUtils.loadTimeline, and variant 3 updates states and callbacks directly.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import ru.welbevio.app.PendingSavedPlace;

public final class LoadTimelineTask extends SuspendLambda implements Function2<Object, Object, Object> {
    // selects which of the task bodies this instance runs
    public final int variant;
    /**
     * A String base URL in variants 0 to 2; in variant 3 it is the Function1 that receives the
     * slider value.
     */
    public final Object $apiBaseUrl;
    /**
     * A String group id in variants 0 and 1, a PendingSavedPlace in variant 2 and the time-text
     * callback in variant 3.
     */
    public final Object $selectedGroupId;
    public final MutableState $timelineKey;
    public final MutableState $requestId;
    public final MutableState $loading;
    /**
     * A MutableState in variants 0 and 3, a List in variant 1 and a MutableIntState in variant 2.
     */
    public final Object $timelinePoints;

    /**
     * Constructor for variant 1, whose fourth argument is a List.
     */
    public LoadTimelineTask(String str, MutableState n1, MutableState n2, List list, String str2, MutableState n3, Continuation emitter) {
        super(2, emitter);
        this.variant = 1;
        this.$apiBaseUrl = str;
        this.$timelineKey = n1;
        this.$requestId = n2;
        this.$timelinePoints = list;
        this.$selectedGroupId = str2;
        this.$loading = n3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope khotCommands = (CoroutineScope) obj;
        Continuation completion = (Continuation) obj2;
        ((LoadTimelineTask) create(khotCommands, completion)).invokeSuspend(unit);
        // Whatever invokeSuspend returns is ignored, and the caller always gets Unit.
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation emitter) {
        switch (this.variant) {
            case 0: {
                String str = (String) this.$apiBaseUrl;
                String str2 = (String) this.$selectedGroupId;
                MutableState n = (MutableState) this.$timelinePoints;
                // Variants 0 and 3 use the general constructor, which takes the variant number as
                // its last argument.
                return new LoadTimelineTask(str, str2, this.$timelineKey, this.$requestId, this.$loading, n, emitter, 0);
            }
            case 1: {
                String str = (String) this.$apiBaseUrl;
                List list = (List) this.$timelinePoints;
                String str2 = (String) this.$selectedGroupId;
                MutableState n = this.$loading;
                return new LoadTimelineTask(str, this.$timelineKey, this.$requestId, list, str2, n, emitter);
            }
            case 2: {
                String str = (String) this.$apiBaseUrl;
                PendingSavedPlace gi = (PendingSavedPlace) this.$selectedGroupId;
                MutableIntState iv = (MutableIntState) this.$timelinePoints;
                MutableState n = this.$requestId;
                MutableState n2 = this.$loading;
                return new LoadTimelineTask(str, gi, this.$timelineKey, iv, n, n2, emitter);
            }
            default: {
                Function1 onSlider = (Function1) this.$apiBaseUrl;
                Function1 onTime = (Function1) this.$selectedGroupId;
                MutableState n = (MutableState) this.$timelinePoints;
                return new LoadTimelineTask(onSlider, onTime, this.$timelineKey, this.$requestId, this.$loading, n, emitter, 3);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                String apiBaseUrl = (String) this.$apiBaseUrl;
                // Nothing loads when either the base URL or the group id is blank, and no state is
                // touched in that case.
                if (!StringsKt.isBlank(apiBaseUrl) && !StringsKt.isBlank((String) this.$selectedGroupId)) {
                    String selectedGroupId = (String) this.$selectedGroupId;
                    MutableState n = (MutableState) this.$timelinePoints;
                    MapUtils.loadTimeline(apiBaseUrl, selectedGroupId, this.$timelineKey, this.$requestId, this.$loading, n);
                }
                return unit;
            }
            case 1: {
                ResultKt.throwOnFailure(obj);
                String str = (String) this.$apiBaseUrl;
                List list = (List) this.$timelinePoints;
                String str2 = (String) this.$selectedGroupId;
                ConcurrentHashMap concurrentHashMap = MapUtils.cache;
                Boolean boolValueOf = Boolean.TRUE;
                MutableState n = this.$timelineKey;
                // Both states are set on the calling thread before the thread starts. The filter
                // receives the list, the group id, $loading and $timelineKey; the updater receives
                // $timelineKey and $requestId.
                n.setValue(boolValueOf);
                MutableState requestId = this.$requestId;
                requestId.setValue("");
                FilterAndMapFunction filter = new FilterAndMapFunction(list, str2, this.$loading, n, 1);
                StateUpdater updater = new StateUpdater(0, n, requestId);
                // Nothing here waits for the thread.
                new Thread(new BackgroundTask2(str, filter, updater, 8)).start();
                return unit;
            }
            case 2: {
                PendingSavedPlace gi = (PendingSavedPlace) this.$selectedGroupId;
                ResultKt.throwOnFailure(obj);
                String apiBaseUrl = (String) this.$apiBaseUrl;
                boolean blank = StringsKt.isBlank(apiBaseUrl);
                MutableState n = this.$timelineKey;
                // A blank base URL or group uid only sets $timelineKey to true; when both are
                // present, a place whose existing id is above 0 starts nothing.
                if (!blank && !StringsKt.isBlank(gi.getGroupUid())) {
                    if (gi.getExistingPlaceId() <= 0) {
                        MutableIntState iv = (MutableIntState) this.$timelinePoints;
                        TaskFunction task = new TaskFunction(iv, this.$requestId, this.$loading, n, 10);
                        StateUpdater2 updater = new StateUpdater2(17, n);
                        ConcurrentHashMap concurrentHashMap = MapUtils.cache;
                        new Thread(new GroupRequestRunnable(apiBaseUrl, gi, task, updater, 9)).start();
                    }
                } else {
                    ConcurrentHashMap concurrentHashMap = MapUtils.cache;
                    n.setValue(Boolean.TRUE);
                }
                return unit;
            }
            default: {
                Function1 onTime = (Function1) this.$selectedGroupId;
                ResultKt.throwOnFailure(obj);
                ConcurrentHashMap concurrentHashMap = MapUtils.cache;
                // Resets both float states and the Long state to 0 and passes 0 to the slider
                // callback before the points are read.
                Float lastSliderMeters = 0.0F;
                this.$timelineKey.setValue(lastSliderMeters);
                this.$requestId.setValue(new Float(0.0F));
                Long lastSliderAtMs = 0L;
                this.$loading.setValue(lastSliderAtMs);
                ((Function1) this.$apiBaseUrl).invoke(new Float(0.0F));
                List points = MapUtils.pointsOf((MutableState) this.$timelinePoints);
                // With points, the time text is the first point's recordedAt formatted as HH:mm:ss
                // in the ru locale, sent only when parsing gives a value above 0; with no points
                // the text becomes "--:--".
                if (!points.isEmpty()) {
                    long timeMillis = MapUtils.parseTimeMillis(((LocationHistoryItem) CollectionsKt.first(points)).recordedAt);
                    if (timeMillis > 0L) {
                        String time = new SimpleDateFormat("HH:mm:ss", new Locale("ru")).format(new Date(timeMillis));
                        onTime.invoke(time);
                    }
                } else {
                    onTime.invoke("--:--");
                }
                return unit;
            }
        }
    }

    /**
     * General constructor for variants 0 and 3; the last argument sets variant, and n4 goes into
     * $timelinePoints.
     */
    public LoadTimelineTask(Object obj, Object obj2, MutableState n1, MutableState n2, MutableState n3, MutableState n4, Continuation emitter, int i) {
        super(2, emitter);
        this.variant = i;
        this.$apiBaseUrl = obj;
        this.$selectedGroupId = obj2;
        this.$timelineKey = n1;
        this.$requestId = n2;
        this.$loading = n3;
        this.$timelinePoints = n4;
    }

    /**
     * Constructor for variant 2, taking the place and the int state.
     */
    public LoadTimelineTask(String str, PendingSavedPlace gi, MutableState n1, MutableIntState iv, MutableState n2, MutableState n3, Continuation emitter) {
        super(2, emitter);
        this.variant = 2;
        this.$apiBaseUrl = str;
        this.$selectedGroupId = gi;
        this.$timelineKey = n1;
        this.$timelinePoints = iv;
        this.$requestId = n2;
        this.$loading = n3;
    }
}
