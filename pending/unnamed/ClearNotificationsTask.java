package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

public final class ClearNotificationsTask implements Action {
    // 0 reloads the notifications, anything else clears the notification history.
    public final int kind;
    public final Context context;
    public final SharedPreferences prefs;
    public final StateHolder maxIdState;
    public final StateHolder eventsState;
    public final StateHolder statusState;

    public ClearNotificationsTask(
            Context ctx,
            SharedPreferences preferences,
            StateHolder maxIdMutable,
            StateHolder eventsMutable,
            StateHolder statusMutable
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
            StateHolder maxIdMutable,
            StateHolder eventsMutable,
            StateHolder statusMutable
    ) {
        this.kind = 1;
        this.prefs = preferences;
        this.context = ctx;
        this.maxIdState = maxIdMutable;
        this.eventsState = eventsMutable;
        this.statusState = statusMutable;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                Context ctx = context;
                SharedPreferences savedState = prefs;
                StateHolder maxId = maxIdState;
                StateHolder events = eventsState;
                StateHolder status = statusState;
                MapUtils.refreshNotifications(ctx, savedState, maxId, events);
                status.setValue("События");
                return UnitValue.INSTANCE;
            }
            default: {
                StateHolder maxId = maxIdState;
                StateHolder events = eventsState;
                StateHolder status = statusState;

                int maxIdValue = ((Number) maxId.getValue()).intValue();
                int prefier = prefs.getInt("latest_notification_id_v1", 0);
                int finalId = Math.max(maxIdValue, prefier);

                prefs.edit()
                        .putInt("notification_history_cleared_through_id_v1", finalId)
                        .putInt("last_seen_notification_id_v1", finalId)
                        .putInt("latest_notification_id_v1", finalId)
                        .putInt("notification_screen_last_open_server_id_v1", finalId)
                        .putInt("notification_screen_last_open_local_id_v1",
                                prefs.getInt("common_notification_event_counter_v1", 0))
                        .putString("notification_screen_cache_v1", "[]")
                        .apply();

                SharedPreferences legacyPrefs = context.getSharedPreferences("kto_gde", 0);
                int localCounter = legacyPrefs.getInt("common_notification_event_counter_v1", 0);
                legacyPrefs.edit()
                        .putString("common_notification_events_v1", "[]")
                        .putInt("common_notification_last_seen_id_v1", localCounter)
                        .apply();

                events.setValue(EmptyItems.INSTANCE);
                maxId.setValue(finalId);
                status.setValue("");
                Toast.makeText(context, "Уведомления очищены", Toast.LENGTH_SHORT).show();
                return UnitValue.INSTANCE;
            }
        }
    }
}
