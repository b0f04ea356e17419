package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fixes waiting to be sent, oldest first, kept in prefs "kto_gde_location_queue_v1" so they
 * survive a restart. At most 1000 are kept; the oldest go first when it is full.
 */
public final class LocationQueue {
    private static final String PREFS = "kto_gde_location_queue_v1";
    private static final String KEY = "entries_json";
    private static final int MAX_ENTRIES = 1000;
    private static final Object LOCK = new Object();

    private LocationQueue() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, 0);
    }

    private static JSONArray read(SharedPreferences prefs) {
        try {
            return new JSONArray(prefs.getString(KEY, "[]"));
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    public static void add(Context context, JSONObject entry) {
        synchronized (LOCK) {
            SharedPreferences prefs = prefs(context);
            JSONArray entries = read(prefs);
            entries.put(entry);
            while (entries.length() > MAX_ENTRIES) {
                entries.remove(0);
            }
            prefs.edit().putString(KEY, entries.toString()).apply();
        }
    }

    public static int size(Context context) {
        synchronized (LOCK) {
            return read(prefs(context)).length();
        }
    }

    /**
     * Posts the queued fixes one by one to /location/ with the device token, removing each once
     * the server took it. The first failure stops the flush and is thrown; what is left stays
     * queued. Returns how many were sent.
     */
    public static int flush(Context context, String token) throws Exception {
        int sent = 0;
        while (true) {
            String head;
            synchronized (LOCK) {
                JSONArray entries = read(prefs(context));
                if (entries.length() == 0) {
                    return sent;
                }
                head = entries.getJSONObject(0).toString();
            }
            ApiClient.post("http://203.0.113.10:8000/location/", new JSONObject(head), token);
            synchronized (LOCK) {
                SharedPreferences prefs = prefs(context);
                JSONArray entries = read(prefs);
                if (entries.length() > 0 && entries.getJSONObject(0).toString().equals(head)) {
                    entries.remove(0);
                    prefs.edit().putString(KEY, entries.toString()).apply();
                }
            }
            context.getSharedPreferences("kto_gde", 0).edit().putLong("last_server_success_time_v1", System.currentTimeMillis()).apply();
            sent++;
        }
    }
}
