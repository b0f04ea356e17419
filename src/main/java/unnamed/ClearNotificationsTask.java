/*
 * Holds one of two notification actions as a Function0, chosen by the constructor used. The one
 * taking the Context first builds the reload action (kind 0), and the one taking the preferences
 * first builds the clear action. Both work on the same three Compose states: a highest
 * notification id, the event list and a status text. The clear action also rewrites stored read
 * markers in two preference files.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.EmptyList;

public final class ClearNotificationsTask implements Function0 {
    // 0 reloads the notifications, anything else clears the notification history.
    public final int kind;
    public final Context context;
    public final SharedPreferences prefs;
    public final MutableState maxIdState;
    public final MutableState eventsState;
    public final MutableState statusState;

    public ClearNotificationsTask(
            Context ctx,
            SharedPreferences preferences,
            MutableState maxIdMutable,
            MutableState eventsMutable,
            MutableState statusMutable
    ) {
        this.kind = 0;
        this.context = ctx;
        this.prefs = preferences;
        this.maxIdState = maxIdMutable;
        this.eventsState = eventsMutable;
        this.statusState = statusMutable;
    }

    public ClearNotificationsTask(
            SharedPreferences preferences,
            Context ctx,
            MutableState maxIdMutable,
            MutableState eventsMutable,
            MutableState statusMutable
    ) {
        this.kind = 1;
        this.prefs = preferences;
        this.context = ctx;
        this.maxIdState = maxIdMutable;
        this.eventsState = eventsMutable;
        this.statusState = statusMutable;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Context ctx = context;
                SharedPreferences savedState = prefs;
                MutableState maxId = maxIdState;
                MutableState events = eventsState;
                MutableState status = statusState;
                // Reloading is left to MapUtils.refreshNotifications; afterwards the status text
                // is set to the events label.
                MapUtils.refreshNotifications(ctx, savedState, maxId, events);
                status.setValue("События");
                return Unit.INSTANCE;
            }
            default: {
                MutableState maxId = maxIdState;
                MutableState events = eventsState;
                MutableState status = statusState;

                int maxIdValue = ((Number) maxId.getValue()).intValue();
                int prefier = prefs.getInt("latest_notification_id_v1", 0);
                // The larger of the in-memory and stored ids is used. With state 12 and stored 15,
                // every marker becomes 15.
                int finalId = Math.max(maxIdValue, prefier);

                // The local last-open marker takes the event counter from prefs, and the screen
                // cache resets to an empty JSON array; apply writes in the background.
                prefs.edit()
                        .putInt("notification_history_cleared_through_id_v1", finalId)
                        .putInt("last_seen_notification_id_v1", finalId)
                        .putInt("latest_notification_id_v1", finalId)
                        .putInt("notification_screen_last_open_server_id_v1", finalId)
                        .putInt("notification_screen_last_open_local_id_v1",
                                prefs.getInt("common_notification_event_counter_v1", 0))
                        .putString("notification_screen_cache_v1", "[]")
                        .apply();

                // A second preference file, opened in private mode, marks its own counter as last
                // seen so its local events also count as read.
                SharedPreferences legacyPrefs = context.getSharedPreferences("kto_gde", 0);
                int localCounter = legacyPrefs.getInt("common_notification_event_counter_v1", 0);
                legacyPrefs.edit()
                        .putString("common_notification_events_v1", "[]")
                        .putInt("common_notification_last_seen_id_v1", localCounter)
                        .apply();

                // State changes only after both edits are queued, leaving an empty list with the
                // new highest id.
                events.setValue(EmptyList.INSTANCE);
                maxId.setValue(finalId);
                status.setValue("");
                Toast.makeText(context, "Уведомления очищены", Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            }
        }
    }
}
