package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.text.StringsKt;

/**
 * Waiting for calls ("Ожидание звонков" in the battery statistics, GET /background-events/): while
 * the main screen is shown, the device's events are polled every 2 s after the last one seen
 * (kept in prefs). An incoming audio call makes the ringing call CallManager's (its id, token and
 * caller), holds the incoming wake lock, starts the ringtone and publishes RINGING; a ringing call
 * the caller gives up is a missed call (CallManager.recordMissedCall); a Суперзвонок raises
 * missed_supercall_count_v1. CoroutineBlock 13 shows both counters.
 */
public final class IncomingCallWatcher {
    private static final String EVENTS = "http://203.0.113.10:8000/background-events/?after_id=";
    private static final String LAST_EVENT_KEY = "background_event_last_id_v1";
    private static final long POLL_MS = 2000L;

    private static ScheduledExecutorService executor;
    private static ScheduledFuture<?> poll;

    private IncomingCallWatcher() {
    }

    public static synchronized void start(Context context) {
        if (poll != null) {
            return;
        }
        final Context app = context.getApplicationContext();
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
                Thread thread = new Thread(runnable, "KTO-CallWaiting");
                thread.setDaemon(true);
                return thread;
            });
        }
        poll = executor.scheduleWithFixedDelay(() -> pollOnce(app), 0L, POLL_MS, TimeUnit.MILLISECONDS);
    }

    public static synchronized void stop() {
        if (poll != null) {
            poll.cancel(false);
            poll = null;
        }
    }

    static void pollOnce(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("kto_gde", 0);
        String token = prefs.getString("token", "");
        if (token == null || StringsKt.isBlank(token)) {
            return;
        }
        try {
            int after = prefs.getInt(LAST_EVENT_KEY, 0);
            JSONArray events = new JSONArray(CallManager.fetchJson(EVENTS + after + "&limit=100", token));
            Handler main = new Handler(Looper.getMainLooper());
            for (int i = 0; i < events.length(); i++) {
                JSONObject event = events.getJSONObject(i);
                after = Math.max(after, event.optInt("id", 0));
                main.post(() -> handle(context, event));
            }
            prefs.edit().putInt(LAST_EVENT_KEY, after).apply();
        } catch (Exception e) {
            Log.d("KTO_GDE", "CALL WAITING error: " + e.getMessage());
        }
    }

    /** One event, on the main thread. */
    static void handle(Context context, JSONObject event) {
        String fromUid = event.optString("from_device_uid", "");
        String fromName = event.optString("from_name", "Участник");
        CallState current = (CallState) CallManager.stateFlow.getValue();
        switch (event.optString("event_type", "")) {
            case "audio_call": {
                // A call that arrives during another one is left to ring out at the caller.
                if (current.state != CallStateEnum.IDLE && current.state != CallStateEnum.ENDED && current.state != CallStateEnum.ERROR) {
                    return;
                }
                CallManager.initFactory(context);
                CallManager.resetIfIdle();
                CallManager.callId = event.optInt("call_id", 0);
                CallManager.callToken = event.optString("call_token", "");
                CallManager.peerId = fromUid;
                CallManager.peerNumber = fromUid;
                CallManager.peerName = fromName;
                CallManager.acquireIncomingWakeLock(context);
                CallManager.startRingtone();
                CallManager.publishState(new CallState(CallStateEnum.RINGING, 0, fromName, fromUid, "", 98));
                return;
            }
            case "audio_call_ended": {
                if (current.state == CallStateEnum.RINGING && CallManager.callId == event.optInt("call_id", 0)) {
                    CallManager.recordMissedCall();
                    CallManager.resetCall(new CallState(CallStateEnum.ENDED, 0, CallManager.peerName, CallManager.peerNumber, "Звонок завершён", 98));
                }
                return;
            }
            case "supercall": {
                SharedPreferences prefs = context.getSharedPreferences("kto_gde", 0);
                // Capped at 9999, as CallManager caps the missed audio calls.
                int count = Math.min(9999, prefs.getInt("missed_supercall_count_v1", 0) + 1);
                prefs.edit().putInt("missed_supercall_count_v1", count).apply();
                return;
            }
            default:
        }
    }
}
