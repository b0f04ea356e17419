/*
 * Part of the stand-in for the app's servers (see StubServer): the notification feed and the
 * per-member alert settings. A watcher gets an event about a fellow group member when that
 * watcher's settings for the member allow it: geozone enter/exit and low battery when the member
 * reports, back online after a silence, offline and location missing when the watcher reads its
 * feed and the member has been silent longer than the watcher's limits; a fall alert always.
 * Ids increase; the feed answers `id > after_id`, oldest first, at most `limit`.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class Notifications {
    /** One event in a watcher's feed. */
    public static final class Event {
        public final int id;
        public final String watcherUid;
        public final String targetUid;
        public final String targetName;
        public final String type;
        public final String title;
        public final String message;
        public final long createdAt;

        Event(int id, String watcherUid, String targetUid, String targetName, String type, String title, String message, long createdAt) {
            this.id = id;
            this.watcherUid = watcherUid;
            this.targetUid = targetUid;
            this.targetName = targetName;
            this.type = type;
            this.title = title;
            this.message = message;
            this.createdAt = createdAt;
        }

        JSONObject json() throws Exception {
            return new JSONObject().put("id", id).put("target_device_uid", targetUid).put("target_name", targetName)
                    .put("event_type", type).put("title", title).put("message", message).put("created_at", Http.iso(createdAt));
        }
    }

    private static final String[] FLAGS = {"low_battery_enabled", "offline_enabled", "online_enabled", "location_missing_enabled",
            "geofence_enter_enabled", "geofence_exit_enabled"};

    private final StubServer s;
    public final List<Event> events = new ArrayList<>();
    /** "watcher uid|target uid" → the settings as last posted. */
    public final Map<String, JSONObject> settings = new ConcurrentHashMap<>();
    /** "watcher uid|target uid|kind" already told (offline, location_missing) since the target's last report. */
    private final Set<String> told = ConcurrentHashMap.newKeySet();
    private final AtomicInteger ids = new AtomicInteger();

    Notifications(StubServer s) {
        this.s = s;
    }

    /** The watcher's settings for a target, with the app's defaults where nothing was posted. */
    public JSONObject settings(Accounts.Device watcher, Accounts.Device target) throws Exception {
        JSONObject stored = settings.get(watcher.deviceUid + "|" + target.deviceUid);
        JSONObject o = new JSONObject()
                .put("target_device_uid", target.deviceUid)
                .put("target_name", Groups.name(target))
                .put("groups", Groups.refs(s.groups.shared(watcher, target)));
        for (String flag : FLAGS) {
            boolean fallback = flag.startsWith("geofence");
            o.put(flag, stored == null ? fallback : stored.optBoolean(flag, fallback));
        }
        o.put("low_battery_threshold", Math.max(5, Math.min(50, stored == null ? 20 : stored.optInt("low_battery_threshold", 20))));
        o.put("offline_after_seconds", Math.max(120, stored == null ? 300 : stored.optInt("offline_after_seconds", 300)));
        o.put("location_missing_after_seconds", Math.max(60, stored == null ? 180 : stored.optInt("location_missing_after_seconds", 180)));
        return o;
    }

    public Event emit(Accounts.Device watcher, Accounts.Device target, String type, String title, String message) {
        synchronized (events) {
            Event e = new Event(ids.incrementAndGet(), watcher.deviceUid, target.deviceUid, Groups.name(target), type, title, message,
                    System.currentTimeMillis());
            events.add(e);
            return e;
        }
    }

    /** The target reported (location or heartbeat); state already holds the new report. */
    void reported(Accounts.Device target, long previousSeen, Double previousBattery) throws Exception {
        told.removeIf(k -> k.contains("|" + target.deviceUid + "|"));
        long now = System.currentTimeMillis();
        Double battery = s.tracking.state(target).battery();
        String name = Groups.name(target);
        for (Accounts.Device watcher : s.groups.peers(target)) {
            JSONObject set = settings(watcher, target);
            if (set.getBoolean("online_enabled") && previousSeen > 0 && now - previousSeen > set.getInt("offline_after_seconds") * 1000L) {
                emit(watcher, target, "online", "Снова на связи", name + " снова на связи");
            }
            int threshold = set.getInt("low_battery_threshold");
            if (set.getBoolean("low_battery_enabled") && battery != null && battery < threshold
                    && (previousBattery == null || previousBattery >= threshold)) {
                emit(watcher, target, "low_battery", "Низкий заряд", name + ": заряд " + Math.round(battery) + "%");
            }
        }
    }

    void geofence(Accounts.Device watcher, Accounts.Device target, Places.Place place, boolean entered) throws Exception {
        JSONObject set = settings(watcher, target);
        if (!set.getBoolean(entered ? "geofence_enter_enabled" : "geofence_exit_enabled")) return;
        String name = Groups.name(target);
        if (entered) emit(watcher, target, "geofence_enter", "Вход в зону", name + " в зоне «" + place.name + "»");
        else emit(watcher, target, "geofence_exit", "Выход из зоны", name + " покинул(а) зону «" + place.name + "»");
    }

    /** Offline and location-missing events are found when the watcher reads its feed. */
    private void checkSilence(Accounts.Device watcher) throws Exception {
        long now = System.currentTimeMillis();
        for (Accounts.Device target : s.groups.peers(watcher)) {
            Tracking.State st = s.tracking.state(target);
            JSONObject set = settings(watcher, target);
            String key = watcher.deviceUid + "|" + target.deviceUid + "|";
            String name = Groups.name(target);
            if (set.getBoolean("offline_enabled") && st.lastSeen() > 0 && now - st.lastSeen() > set.getInt("offline_after_seconds") * 1000L
                    && told.add(key + "offline")) {
                emit(watcher, target, "offline", "Нет связи", name + " не выходит на связь");
            }
            if (set.getBoolean("location_missing_enabled") && st.heartbeatAt > 0 && now - st.heartbeatAt <= set.getInt("offline_after_seconds") * 1000L
                    && now - st.locationAt > set.getInt("location_missing_after_seconds") * 1000L && told.add(key + "location_missing")) {
                emit(watcher, target, "location_missing", "Нет геопозиции", name + " на связи, но не передаёт геопозицию");
            }
        }
    }

    void register(StubServer srv) {
        srv.route("GET", "/notifications", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            checkSilence(d);
            int after = Http.intParam(r, "after_id", 0);
            int limit = Math.max(1, Math.min(500, Http.intParam(r, "limit", 100)));
            JSONArray out = new JSONArray();
            synchronized (events) {
                for (Event e : events) {
                    if (out.length() >= limit) break;
                    if (e.watcherUid.equals(d.deviceUid) && e.id > after) out.put(e.json());
                }
            }
            return Http.ok(out);
        });
        srv.route("DELETE", "/notifications", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            int removed;
            synchronized (events) {
                int before = events.size();
                events.removeIf(e -> e.watcherUid.equals(d.deviceUid));
                removed = before - events.size();
            }
            return Http.ok(new JSONObject().put("ok", true).put("cleared", removed));
        });
        srv.route("GET", "/notification-settings", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            JSONArray out = new JSONArray();
            for (Accounts.Device target : s.groups.peers(d)) out.put(settings(d, target));
            return Http.ok(out);
        });
        srv.route("POST", "/notification-settings", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            JSONObject in = Http.body(r);
            Accounts.Device target = s.accounts.deviceByUid(Http.uid(in.optString("target_device_uid", "")));
            if (target == null || !s.groups.arePeers(d, target)) return Http.error(404, "target is not a fellow group member");
            JSONObject merged = settings(d, target);
            for (java.util.Iterator<String> keys = in.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (merged.has(key) && !key.equals("target_device_uid") && !key.equals("target_name") && !key.equals("groups")) {
                    merged.put(key, in.get(key));
                }
            }
            settings.put(d.deviceUid + "|" + target.deviceUid, merged);
            return Http.ok(settings(d, target));
        });
    }
}
