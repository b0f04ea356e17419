/*
 * Part of the stand-in for the app's servers (see StubServer): saved places (geozones) of a
 * group, or of one device when no group is named. Every member of the group sees the group's
 * places; a member's location report that crosses a place's radius tells the other members
 * (Notifications, geofence enter/exit).
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class Places {
    /** One saved place. groupUid is "" for a device's own place. */
    public static final class Place {
        public final int id;
        public volatile String groupUid;
        public final String ownerUid;
        public volatile String name;
        public volatile double latitude;
        public volatile double longitude;
        public volatile int radiusMeters;
        public volatile String sourceDeviceUid;
        public final long createdAt;

        Place(int id, String groupUid, String ownerUid, long createdAt) {
            this.id = id;
            this.groupUid = groupUid;
            this.ownerUid = ownerUid;
            this.createdAt = createdAt;
        }

        JSONObject json() throws Exception {
            return new JSONObject().put("id", id).put("group_uid", groupUid).put("name", name)
                    .put("latitude", latitude).put("longitude", longitude).put("radius_meters", radiusMeters)
                    .put("source_device_uid", sourceDeviceUid).put("created_by_device_uid", ownerUid)
                    .put("created_at", Http.iso(createdAt));
        }
    }

    private final StubServer s;
    public final Map<Integer, Place> places = new ConcurrentHashMap<>();
    /** "device uid|place id" → whether the device's last location lay inside the place. */
    private final Map<String, Boolean> inside = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();

    Places(StubServer s) {
        this.s = s;
    }

    boolean visible(Place p, Accounts.Device d) {
        if (p.groupUid.isEmpty()) return p.ownerUid.equals(d.deviceUid);
        return s.groups.isMember(s.groups.group(p.groupUid), d);
    }

    private List<Place> sorted() {
        List<Place> all = new ArrayList<>(places.values());
        all.sort((a, b) -> Integer.compare(a.id, b.id));
        return all;
    }

    /** A device reported a location: tell the group's other members about geozones it entered or left. */
    void located(Accounts.Device d, double lat, double lon) throws Exception {
        for (Place p : sorted()) {
            if (p.groupUid.isEmpty()) continue;
            Groups.Group g = s.groups.group(p.groupUid);
            if (!s.groups.isMember(g, d)) continue;
            boolean now = Http.metres(lat, lon, p.latitude, p.longitude) <= p.radiusMeters;
            Boolean before = inside.put(d.deviceUid + "|" + p.id, now);
            if (before == null || before == now) continue;
            for (Accounts.Device watcher : s.groups.peers(d)) {
                if (s.groups.isMember(g, watcher)) s.notifications.geofence(watcher, d, p, now);
            }
        }
    }

    void register(StubServer srv) {
        srv.route("GET", "/saved-places", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            String groupUid = r.queryParam("group_uid");
            if (groupUid != null && !groupUid.trim().isEmpty()) {
                Groups.Group g = s.groups.group(groupUid);
                if (g == null) return Http.error(404, "group not found");
                if (!s.groups.isMember(g, d)) return Http.error(403, "not a member of this group");
            }
            JSONArray out = new JSONArray();
            for (Place p : sorted()) {
                if (!visible(p, d)) continue;
                if (groupUid != null && !groupUid.trim().isEmpty() && !p.groupUid.equals(Http.uid(groupUid))) continue;
                out.put(p.json());
            }
            return Http.ok(out);
        });
        srv.route("POST", "/saved-places", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            JSONObject in = Http.body(r);
            String name = in.optString("name", "").trim();
            double lat = in.optDouble("latitude"), lon = in.optDouble("longitude");
            if (name.isEmpty() || Double.isNaN(lat) || Double.isNaN(lon)) return Http.error(400, "name, latitude and longitude are required");
            String groupUid = Http.uid(in.optString("group_uid", ""));
            if (!groupUid.isEmpty()) {
                Groups.Group g = s.groups.group(groupUid);
                if (g == null) return Http.error(404, "group not found");
                if (!s.groups.isMember(g, d)) return Http.error(403, "not a member of this group");
            }
            int existing = in.optInt("existing_place_id", 0);
            Place p;
            if (existing > 0) {
                p = places.get(existing);
                if (p == null || !visible(p, d)) return Http.error(404, "saved place not found");
                p.groupUid = groupUid.isEmpty() ? p.groupUid : groupUid;
                inside.keySet().removeIf(k -> k.endsWith("|" + existing));
            } else {
                p = new Place(ids.incrementAndGet(), groupUid, d.deviceUid, System.currentTimeMillis());
            }
            p.name = name;
            p.latitude = lat;
            p.longitude = lon;
            p.radiusMeters = Math.max(1, in.optInt("radius_meters", 100));
            p.sourceDeviceUid = in.optString("source_device_uid", "");
            places.put(p.id, p);
            return Http.ok(p.json());
        });
        srv.route("DELETE", "/saved-places/(\\d+)", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            Place p = places.get(Integer.parseInt(r.params.get(0)));
            String groupUid = r.queryParam("group_uid");
            if (p == null || (groupUid != null && !groupUid.trim().isEmpty() && !p.groupUid.equals(Http.uid(groupUid)))) {
                return Http.error(404, "saved place not found");
            }
            if (!visible(p, d)) return Http.error(403, "not a member of this group");
            places.remove(p.id);
            inside.keySet().removeIf(k -> k.endsWith("|" + p.id));
            return Http.okFlag();
        });
    }
}
