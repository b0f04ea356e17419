/*
 * Part of the stand-in for the app's servers (see StubServer): location uploads and the location
 * history. Each device's latest location and heartbeat fill its member record (Groups); a report
 * also drives the watchers' notifications (Notifications) and the geozone checks (Places). No app
 * code sends a device heartbeat, so there is no route for it: a test gives another device's
 * through heartbeat(...).
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Tracking {
    /** What one device reported. */
    public static final class State {
        /** Latest location as stored (with its id and recorded_at), or null. */
        public volatile JSONObject location;
        public volatile long locationAt;
        /** Latest heartbeat body as sent, or null. */
        public volatile JSONObject heartbeat;
        public volatile long heartbeatAt;
        /** Every stored location, oldest first. */
        public final List<JSONObject> history = new ArrayList<>();

        public long lastSeen() {
            return Math.max(locationAt, heartbeatAt);
        }

        /** The newest battery level from a location or a heartbeat, or null. */
        Double battery() {
            JSONObject hb = heartbeat, loc = location;
            boolean hbHas = hb != null && hb.has("battery") && !hb.isNull("battery");
            boolean locHas = loc != null && loc.has("battery") && !loc.isNull("battery");
            if (hbHas && (!locHas || heartbeatAt >= locationAt)) return hb.optDouble("battery");
            return locHas ? loc.optDouble("battery") : null;
        }
    }

    /** Heartbeat fields a member record carries as they were sent. */
    private static final String[] STATUS_FIELDS = {"location_enabled", "location_transmitting", "fine_location_granted",
            "background_location_granted", "background_restricted", "steps_today", "steps_available"};

    private final StubServer s;
    public final Map<String, State> states = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong();

    Tracking(StubServer s) {
        this.s = s;
    }

    public State state(Accounts.Device d) {
        return states.computeIfAbsent(d.deviceUid, k -> new State());
    }

    /** A device's heartbeat, which only a test can give (no app code sends one). */
    public void heartbeat(Accounts.Device d, JSONObject body) throws Exception {
        State st = state(d);
        long previousSeen = st.lastSeen();
        Double previousBattery = st.battery();
        st.heartbeat = body;
        st.heartbeatAt = System.currentTimeMillis();
        s.notifications.reported(d, previousSeen, previousBattery);
    }

    /** Fills a member record with what the viewer may see of d (see Groups). */
    void describe(Accounts.Device d, Privacy.Rule rule, JSONObject m) throws Exception {
        State st = d == null ? new State() : state(d);
        JSONObject loc = rule.canSeeLocation ? st.location : null;
        JSONObject hb = st.heartbeat;
        m.put("latitude", loc == null ? JSONObject.NULL : loc.get("latitude"));
        m.put("longitude", loc == null ? JSONObject.NULL : loc.get("longitude"));
        m.put("speed", loc == null ? JSONObject.NULL : Http.orNull(loc.opt("speed")));
        m.put("recorded_at", loc == null ? "" : Http.iso(st.locationAt));
        m.put("last_location_age_seconds", loc == null ? JSONObject.NULL : (Object) Math.max(0, (System.currentTimeMillis() - st.locationAt) / 1000));
        boolean online = rule.canSeeOnline && hb != null;
        m.put("heartbeat_recorded_at", online ? Http.iso(st.heartbeatAt) : "");
        m.put("app_active", online ? Http.orNull(hb.opt("app_active")) : JSONObject.NULL);
        m.put("internet_available", online ? Http.orNull(hb.opt("internet_available")) : JSONObject.NULL);
        m.put("network_type", online ? hb.optString("network_type", "") : "");
        Double battery = rule.canSeeBattery ? st.battery() : null;
        m.put("battery", Http.orNull(battery));
        m.put("charging", rule.canSeeBattery && hb != null ? Http.orNull(hb.opt("charging")) : JSONObject.NULL);
        m.put("battery_remaining_minutes", rule.canSeeBattery && hb != null ? Http.orNull(hb.opt("battery_remaining_minutes")) : JSONObject.NULL);
        m.put("app_version", hb == null ? "" : hb.optString("app_version", ""));
        for (String field : STATUS_FIELDS) m.put(field, hb == null ? JSONObject.NULL : Http.orNull(hb.opt(field)));
    }

    /** Stores one uploaded location; null when it has no coordinates. */
    private JSONObject store(Accounts.Device d, JSONObject item, long now) throws Exception {
        if (!item.has("latitude") || !item.has("longitude")) return null;
        double lat = item.optDouble("latitude"), lon = item.optDouble("longitude");
        if (Double.isNaN(lat) || Double.isNaN(lon)) return null;
        long at = Http.millis(item.optString("recorded_at", ""), now);
        JSONObject stored = new JSONObject(item.toString()).put("id", ids.incrementAndGet()).put("recorded_at", Http.iso(at));
        State st = state(d);
        synchronized (st.history) {
            int i = st.history.size();
            while (i > 0 && Http.millis(st.history.get(i - 1).optString("recorded_at"), 0) > at) i--;
            st.history.add(i, stored);
        }
        if (st.location == null || at >= st.locationAt) {
            st.location = stored;
            st.locationAt = at;
        }
        return stored;
    }

    void register(StubServer srv) {
        srv.route("POST", "/location/?", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            String text = r.bodyText().trim();
            JSONArray items;
            if (text.startsWith("[")) {
                items = new JSONArray(text);
            } else {
                JSONObject in = text.isEmpty() ? new JSONObject() : new JSONObject(text);
                items = in.optJSONArray("locations");
                if (items == null) items = new JSONArray().put(in);
            }
            State st = state(d);
            long previousSeen = st.lastSeen();
            Double previousBattery = st.battery();
            long now = System.currentTimeMillis();
            JSONArray stored = new JSONArray();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                JSONObject saved = item == null ? null : store(d, item, now);
                if (saved == null) return Http.error(400, "every location needs latitude and longitude");
                stored.put(saved.getLong("id"));
            }
            if (stored.length() > 0) {
                s.notifications.reported(d, previousSeen, previousBattery);
                s.places.located(d, st.location.getDouble("latitude"), st.location.getDouble("longitude"));
            }
            return Http.ok(new JSONObject().put("ok", true).put("accepted", stored.length()).put("ids", stored));
        });
        srv.route("GET", "/location/([^/]+)/history/range", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            Accounts.Device owner = s.accounts.deviceByUid(Http.uid(r.params.get(0)));
            if (owner == null) return Http.error(404, "unknown device");
            if (owner != d && (!s.groups.arePeers(owner, d) || !s.privacy.rule(owner, d).canSeeHistory)) {
                return Http.error(403, "history not shared with this device");
            }
            long now = System.currentTimeMillis();
            long to = Http.millis(r.queryParam("date_to"), now);
            long from = Http.millis(r.queryParam("date_from"), to - 24L * 3600 * 1000);
            int limit = Math.max(1, Http.intParam(r, "limit", 50000));
            List<JSONObject> hits = new ArrayList<>();
            State st = state(owner);
            synchronized (st.history) {
                for (JSONObject o : st.history) {
                    long at = Http.millis(o.optString("recorded_at"), 0);
                    if (at >= from && at <= to) hits.add(o);
                }
            }
            // The newest points when there are more than the limit, still oldest first.
            if (hits.size() > limit) hits = hits.subList(hits.size() - limit, hits.size());
            return Http.ok(new JSONObject().put("device_uid", owner.deviceUid).put("locations", Http.array(hits)));
        });
    }
}
