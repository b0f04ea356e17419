/*
 * Part of the stand-in for the app's servers (see StubServer): the portable app settings of a
 * user account (/user-settings), a device's fall-detection settings with the fellow members it
 * may alert, and the fall alert itself, which reaches the chosen member as a notification.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Settings {
    private final StubServer s;
    /** User id → the settings object last posted. */
    public final Map<String, JSONObject> userSettings = new ConcurrentHashMap<>();
    /** Device uid → {enabled, recipient_device_uid, countdown_seconds}. */
    public final Map<String, JSONObject> fallSettings = new ConcurrentHashMap<>();
    /** Every fall alert received, as sent plus the sender's uid and the time received. */
    public final java.util.List<JSONObject> fallAlerts = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    Settings(StubServer s) {
        this.s = s;
    }

    private JSONObject fall(Accounts.Device d) throws Exception {
        JSONObject stored = fallSettings.get(d.deviceUid);
        JSONObject o = new JSONObject()
                .put("enabled", stored != null && stored.optBoolean("enabled", false))
                .put("recipient_device_uid", stored == null ? "" : stored.optString("recipient_device_uid", ""))
                .put("countdown_seconds", stored == null ? 30 : stored.optInt("countdown_seconds", 30));
        JSONArray candidates = new JSONArray();
        for (Accounts.Device peer : s.groups.peers(d)) {
            candidates.put(new JSONObject().put("device_uid", peer.deviceUid).put("name", Groups.name(peer))
                    .put("groups", Groups.refs(s.groups.shared(d, peer))));
        }
        return o.put("candidates", candidates);
    }

    void register(StubServer srv) {
        srv.route("GET", "/user-settings", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            JSONObject stored = userSettings.get(d.user.userId);
            return Http.ok(new JSONObject().put("exists", stored != null).put("settings", stored == null ? new JSONObject() : stored));
        });
        srv.route("POST", "/user-settings", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            JSONObject in = Http.body(r);
            userSettings.put(d.user.userId, in);
            return Http.ok(new JSONObject().put("exists", true).put("settings", in));
        });
        srv.route("GET", "/fall-detection/settings", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            return Http.ok(fall(d));
        });
        srv.route("POST", "/fall-detection/settings", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            JSONObject in = Http.body(r);
            String recipient = in.isNull("recipient_device_uid") ? "" : Http.uid(in.optString("recipient_device_uid", ""));
            if (!recipient.isEmpty() && !s.groups.arePeers(d, s.accounts.deviceByUid(recipient))) {
                return Http.error(404, "recipient is not a fellow group member");
            }
            boolean enabled = in.optBoolean("enabled", false);
            if (enabled && recipient.isEmpty()) return Http.error(400, "an enabled fall detection needs a recipient");
            fallSettings.put(d.deviceUid, new JSONObject().put("enabled", enabled).put("recipient_device_uid", recipient)
                    .put("countdown_seconds", Math.max(10, Math.min(120, in.optInt("countdown_seconds", 30)))));
            return Http.ok(fall(d));
        });
        srv.route("POST", "/fall-detection/alert", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            JSONObject in = Http.body(r);
            JSONObject set = fall(d);
            Accounts.Device recipient = s.accounts.deviceByUid(set.getString("recipient_device_uid"));
            if (!set.getBoolean("enabled") || recipient == null) return Http.error(409, "fall detection is off or has no recipient");
            if (!s.groups.arePeers(d, recipient)) return Http.error(404, "recipient is not a fellow group member");
            fallAlerts.add(new JSONObject(in.toString()).put("device_uid", d.deviceUid).put("received_at", Http.iso(System.currentTimeMillis())));
            String text = Groups.name(d) + ": возможное падение";
            if (in.has("impact_g")) text += String.format(java.util.Locale.ROOT, " (удар %.1f g)", in.optDouble("impact_g"));
            Notifications.Event e = s.notifications.emit(recipient, d, "fall_detected", "Возможное падение", text);
            return Http.ok(new JSONObject().put("ok", true).put("id", e.id).put("recipient_device_uid", recipient.deviceUid));
        });
    }
}
