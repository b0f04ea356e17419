/*
 * Takes a freshly loaded list of notification records and updates screen state from it. It raises
 * the stored maximum id, publishes a deduplicated newest-first list, and caches every record as
 * JSON in shared preferences. It then records the server and local ids current at this opening.
 * Loading is cleared and the message emptied only after those steps.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class NotificationCacheUpdater implements Function1 {
    public final int initialId;
    public final Context context;
    public final SharedPreferences prefs;
    public final MutableState maxIdState;
    public final MutableState notificationsState;
    public final MutableState loadingState;
    public final MutableState messageState;

    public NotificationCacheUpdater(int initialId, Context context, SharedPreferences prefs, MutableState maxIdState, MutableState notificationsState, MutableState loadingState, MutableState messageState) {
        super();
        this.initialId = initialId;
        this.context = context;
        this.prefs = prefs;
        this.maxIdState = maxIdState;
        this.notificationsState = notificationsState;
        this.loadingState = loadingState;
        this.messageState = messageState;
    }

    @Override
    public final Object invoke(Object obj) {
        List<NotificationRecord> loaded = (List<NotificationRecord>) obj;
        Integer maxNotificationId = null;
        // Finds the largest id, which stays null for an empty list, so ids 4, 9 and 7 give 9.
        Iterator<NotificationRecord> iterator = loaded.iterator();
        if (iterator.hasNext()) {
            maxNotificationId = iterator.next().id;
            while (iterator.hasNext()) {
                Integer candidateId = iterator.next().id;
                if (maxNotificationId.compareTo(candidateId) < 0) {
                    maxNotificationId = candidateId;
                }
            }
        }
        int newMaxId = this.initialId;
        // With no records the initial id is used, so nextId never drops below initialId, and
        // initialId 12 with a maximum of 9 gives 12.
        if (maxNotificationId == null) {
            maxNotificationId = newMaxId;
        }
        int nextId = Math.max(newMaxId, maxNotificationId);
        // only read so that MapUtils is initialized
        ConcurrentHashMap cache = MapUtils.cache;
        this.maxIdState.setValue(nextId);
        Context context = this.context;
        // Sorting by device order before deduplication decides which copy of a duplicate survives:
        // the first one in that order.
        List<NotificationRecord> sorted = CollectionsKt.sortedWith(loaded, MapUtils.deviceOrder(context));
        HashSet<String> seen = new HashSet<>();
        ArrayList<NotificationRecord> deduped = new ArrayList();
        for (NotificationRecord item : sorted) {
            NotificationRecord record = item;
            // Records sharing event type, id and creation time count as one, because HashSet.add
            // returns false for a key already seen.
            String key = record.eventType + "|" + record.id + "|" + record.createdAt;
            if (seen.add(key)) {
                deduped.add(item);
            }
        }
        // The shown list is re-sorted newest first by creation time, using mode 25.
        this.notificationsState.setValue(CollectionsKt.sortedWith(deduped, new SortComparator(25)));
        try {
            JSONArray array = new JSONArray();
            // The cache holds every loaded record, duplicates included, not the deduplicated list.
            for (NotificationRecord r : loaded) {
                NotificationRecord nf = r;
                JSONObject obj2 = new JSONObject();
                obj2.put("id", nf.id);
                obj2.put("target_device_uid", nf.targetDeviceUid);
                obj2.put("target_name", nf.targetName);
                obj2.put("event_type", nf.eventType);
                obj2.put("title", nf.title);
                obj2.put("message", nf.message);
                obj2.put("created_at", nf.createdAt);
                obj2.put("read_at", nf.readAt);
                array.put(obj2);
            }
            // A JSON or preferences exception skips only this cache write, and the id bookkeeping
            // below still runs.
            context.getSharedPreferences("kto_gde", Context.MODE_PRIVATE).edit().putString("notification_screen_cache_v1", array.toString()).apply();
        } catch (Exception exc) {
            // failures while writing the cache are ignored
        }
        int currentLocalId = this.prefs.getInt("common_notification_event_counter_v1", 0);
        // The saved server id is the value just set on maxIdState, paired with the local event
        // counter, which reads as 0 when absent.
        this.prefs.edit().putInt("notification_screen_last_open_server_id_v1", ((Number) this.maxIdState.getValue()).intValue()).putInt("notification_screen_last_open_local_id_v1", currentLocalId).apply();
        this.loadingState.setValue(Boolean.FALSE);
        this.messageState.setValue("");
        return Unit.INSTANCE;
    }
}
