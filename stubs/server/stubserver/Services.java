/*
 * Part of the stand-in for the app's servers (see StubServer): app releases (/app/latest and the
 * APK), the forecast host's weather (a forecast service can't be rebuilt here: the forecast and
 * place name a test stores are served for any coordinates), and the small outside services that
 * only receive: install events (tracker.example), support requests (support-relay.example) and
 * participant view events (events.example), which are kept for tests to read.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Services {
    /** One published app version. apk may be null (published without a file). */
    public static final class Release {
        public final long versionCode;
        public final String versionName;
        public final String notes;
        public final byte[] apk;

        Release(long versionCode, String versionName, String notes, byte[] apk) {
            this.versionCode = versionCode;
            this.versionName = versionName;
            this.notes = notes;
            this.apk = apk;
        }
    }

    private final StubServer s;
    public final Map<Long, Release> releases = new ConcurrentHashMap<>();
    private volatile JSONObject forecast;
    private volatile JSONObject place;
    public final List<JSONObject> installEvents = Collections.synchronizedList(new ArrayList<>());
    public final List<JSONObject> supportRequests = Collections.synchronizedList(new ArrayList<>());
    public final List<JSONObject> viewEvents = Collections.synchronizedList(new ArrayList<>());

    Services(StubServer s) {
        this.s = s;
    }

    /** Publishes an app version; the newest code is what /app/latest answers. */
    public Services putRelease(long versionCode, String versionName, String notes, byte[] apk) {
        releases.put(versionCode, new Release(versionCode, versionName, notes, apk == null ? null : apk.clone()));
        return this;
    }

    /**
     * Stores the forecast the forecast host serves: hour items {time, temperature, humidity, wind,
     * pressure, symbol, rain?, wind_direction?} ahead (timeseries) and behind (past, may be null).
     */
    public Services putForecast(JSONArray timeseries, JSONArray pastTimeseries) throws Exception {
        JSONObject f = new JSONObject().put("timeseries", new JSONArray(timeseries.toString()));
        if (pastTimeseries != null) f.put("past_forecast_timeseries", new JSONArray(pastTimeseries.toString()));
        forecast = f;
        return this;
    }

    /** Stores the place name the forecast host gives for a position (district may be null). */
    public Services putWeatherPlace(String label, String district) throws Exception {
        JSONObject p = new JSONObject().put("label", label);
        if (district != null) p.put("district", district);
        place = p;
        return this;
    }

    private Release latest() {
        Release best = null;
        for (Release r : releases.values()) if (best == null || r.versionCode > best.versionCode) best = r;
        return best;
    }

    void register(StubServer srv) {
        srv.route("GET", "/app/latest", r -> {
            Release latest = latest();
            if (latest == null) return Http.error(404, "no release published");
            return Http.ok(new JSONObject().put("version_code", latest.versionCode).put("version_name", latest.versionName)
                    .put("download_url", latest.apk == null ? "" : Offline.API + "/app/download/" + latest.versionCode + ".apk")
                    .put("apk_available", latest.apk != null).put("notes", latest.notes == null ? "" : latest.notes));
        });
        srv.route("GET", "/app/download/(\\d+)\\.apk", r -> {
            Release release = releases.get(Long.parseLong(r.params.get(0)));
            if (release == null || release.apk == null) return Http.error(404, "apk not found");
            return Http.file(r, release.apk, "application/vnd.android.package-archive");
        });
        srv.route("GET", "/weather/forecast", r -> {
            if (r.queryParam("lat") == null || r.queryParam("lon") == null) return Http.error(400, "lat and lon are required");
            JSONObject f = forecast;
            return f == null ? Http.error(503, "no forecast available") : Http.ok(f);
        });
        srv.route("GET", "/weather/place", r -> {
            if (r.queryParam("lat") == null || r.queryParam("lon") == null) return Http.error(400, "lat and lon are required");
            JSONObject p = place;
            return p == null ? Http.error(404, "no place name") : Http.ok(p);
        });
        srv.route("POST", "/app/install-event", r -> {
            JSONObject in = Http.body(r);
            if (in.optString("installation_id", "").isEmpty()) return Http.error(400, "installation_id is required");
            installEvents.add(in.put("received_at", Http.iso(System.currentTimeMillis())));
            return Http.okFlag();
        });
        srv.route("POST", "/support", r -> {
            JSONObject in = Http.body(r);
            String message = in.optString("message", "").trim();
            JSONArray attachments = in.optJSONArray("attachments");
            String problem = message.isEmpty() ? "Пустое сообщение"
                    : message.length() > 3000 ? "Сообщение длиннее 3000 символов"
                    : attachments != null && attachments.length() > 3 ? "Не более 3 вложений" : null;
            if (problem != null) return StubServer.Response.json(400, new JSONObject().put("ok", false).put("error", problem));
            supportRequests.add(in.put("received_at", Http.iso(System.currentTimeMillis())));
            return Http.ok(new JSONObject().put("ok", true).put("id", supportRequests.size()));
        });
        srv.route("POST", "/participant-view-events", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            JSONObject in = Http.body(r);
            String type = in.optString("event_type", "");
            Accounts.Device target = s.accounts.deviceByUid(Http.uid(in.optString("target_device_uid", "")));
            if (!type.equals("card") && !type.equals("location") && !type.equals("track")) return Http.error(400, "unknown event_type");
            if (target == null) return Http.error(404, "unknown device");
            viewEvents.add(new JSONObject().put("viewer_device_uid", d.deviceUid).put("target_device_uid", target.deviceUid)
                    .put("event_type", type).put("created_at", Http.iso(System.currentTimeMillis())));
            return Http.okFlag();
        });
    }
}
