/*
 * Runs on a worker thread. It fetches the group's places, keeps the candidate with the smallest
 * distance that lies within its own radius, and posts either that candidate or the error onto the
 * main looper, so neither callback runs on the worker.
 */
package unnamed;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import java.net.URLEncoder;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.welbevio.app.PendingSavedPlace;

/**
 * Worker-thread lookup of an already saved geozone at a pending place: loads the group's saved
 * places (GET /saved-places?group_uid=…) and reports the nearest one whose radius holds the point
 * (or null) to onResult, or the error text to onError, on the main thread. kind names the call
 * site.
 */
public final class GroupRequestRunnable implements Runnable {
    public final String token;
    public final PendingSavedPlace place;
    public final Function1 onResult;
    public final Function1 onError;
    public final int kind;

    public GroupRequestRunnable(String token, PendingSavedPlace place, Function1 onResult, Function1 onError, int kind) {
        this.token = token;
        this.place = place;
        this.onResult = onResult;
        this.onError = onError;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            // Normalised so that, for example, " ab12 " becomes "AB12". This value goes into the
            // query and is also the group_uid fallback for entries that lack one.
            String groupUid = place.getGroupUid().trim().toUpperCase(java.util.Locale.ROOT);
            String body = ApiClient.fetch("http://203.0.113.10:8000/saved-places?group_uid=" + URLEncoder.encode(groupUid, "UTF-8"), token);
            String trimmed = body.trim();
            // Accepts a bare array or an object holding "places". An object without that key
            // yields null, so the loop is skipped and null is reported.
            JSONArray places = trimmed.startsWith("[") ? new JSONArray(trimmed) : new JSONObject(trimmed).optJSONArray("places");
            SavedPlaceSummary found = null;
            float bestDistance = Float.MAX_VALUE;
            for (int i = 0; places != null && i < places.length(); i++) {
                JSONObject json = places.getJSONObject(i);
                SavedPlaceSummary candidate = new SavedPlaceSummary(json.optInt("id"), json.optString("group_uid", groupUid), json.optString("name", ""),
                        json.optDouble("latitude"), json.optDouble("longitude"), json.optInt("radius_meters", 100), json.optString("source_device_uid", ""));
                float[] distance = new float[1];
                Location.distanceBetween(place.getLatitude(), place.getLongitude(), candidate.latitude, candidate.longitude, distance);
                // Both tests must pass, and ties keep the earlier entry. Example: 80 m from a 100
                // m zone wins over 50 m from a 40 m zone, because the second point lies outside
                // its own radius.
                if (distance[0] <= candidate.radiusMeters && distance[0] < bestDistance) {
                    bestDistance = distance[0];
                    found = candidate;
                }
            }
            // Copied into a final local because the posted lambda can only capture effectively
            // final values.
            final SavedPlaceSummary result = found;
            main.post(() -> onResult.invoke(result));
        } catch (Exception e) {
            // Any failure goes to onError: the request, an encoding problem or malformed JSON.
            main.post(new ErrorNotifier(onError, e, this.kind));
        }
    }
}
