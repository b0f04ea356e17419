/*
 * Part of the stand-in for the app's servers (see StubServer): audio call signalling (the call
 * with the caller's offer, ringing the callee, accept with the answer, reject, end, ICE
 * candidates), the supercall, and the background event feed through which a waiting device
 * learns of calls and supercalls meant for it. Only the two devices of a call see it; ICE
 * candidates go to the other party, `id > after_id`, oldest first. Media never passes through here.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class Calls {
    /** One audio call. */
    public static final class Call {
        public final int id;
        public final String callerUid;
        public final String targetUid;
        public final String token = UUID.randomUUID().toString();
        public final long createdAt;
        /** calling (not yet rung), ringing, active, rejected or ended. */
        public volatile String status = "calling";
        public volatile String offer = "";
        public volatile String answer = "";
        public volatile String endReason = "";

        Call(int id, String callerUid, String targetUid, long createdAt) {
            this.id = id;
            this.callerUid = callerUid;
            this.targetUid = targetUid;
            this.createdAt = createdAt;
        }

        boolean live() {
            return status.equals("calling") || status.equals("ringing") || status.equals("active");
        }

        boolean party(Accounts.Device d) {
            return d.deviceUid.equals(callerUid) || d.deviceUid.equals(targetUid);
        }
    }

    /** One supercall (a loud alarm on the target device until stopped). */
    public static final class Supercall {
        public final int id;
        public final String callerUid;
        public final String targetUid;
        public final long createdAt;
        /** ringing or stopped. */
        public volatile String status = "ringing";

        Supercall(int id, String callerUid, String targetUid, long createdAt) {
            this.id = id;
            this.callerUid = callerUid;
            this.targetUid = targetUid;
            this.createdAt = createdAt;
        }
    }

    private final StubServer s;
    public final Map<Integer, Call> calls = new ConcurrentHashMap<>();
    public final Map<Integer, Supercall> supercalls = new ConcurrentHashMap<>();
    /** ICE candidates: {id, call_id, from, candidate, sdp_mid, sdp_mline_index}, in arrival order. */
    public final List<JSONObject> ice = new ArrayList<>();
    /** Background events: {id, device_uid (recipient), event_type, …}, in arrival order. */
    public final List<JSONObject> events = new ArrayList<>();
    private final AtomicInteger callIds = new AtomicInteger();
    private final AtomicInteger supercallIds = new AtomicInteger();
    private final AtomicInteger iceIds = new AtomicInteger();
    private final AtomicInteger eventIds = new AtomicInteger();

    Calls(StubServer s) {
        this.s = s;
    }

    private void event(String recipientUid, Accounts.Device from, String type, JSONObject extra) throws Exception {
        JSONObject e = new JSONObject(extra.toString())
                .put("id", eventIds.incrementAndGet()).put("device_uid", recipientUid).put("event_type", type)
                .put("from_device_uid", from.deviceUid).put("from_name", Groups.name(from))
                .put("created_at", Http.iso(System.currentTimeMillis()));
        synchronized (events) {
            events.add(e);
        }
    }

    private JSONObject json(Call c) throws Exception {
        Accounts.Device caller = s.accounts.deviceByUid(c.callerUid), target = s.accounts.deviceByUid(c.targetUid);
        return new JSONObject().put("id", c.id).put("status", c.status)
                .put("caller_device_uid", c.callerUid).put("caller_name", caller == null ? "Участник" : Groups.name(caller))
                .put("target_device_uid", c.targetUid).put("target_name", target == null ? "Участник" : Groups.name(target))
                .put("call_token", c.token).put("offer_sdp", c.offer).put("answer_sdp", c.answer)
                .put("ended_reason", c.endReason).put("created_at", Http.iso(c.createdAt));
    }

    private JSONObject json(Supercall c) throws Exception {
        Accounts.Device caller = s.accounts.deviceByUid(c.callerUid);
        return new JSONObject().put("id", c.id).put("status", c.status)
                .put("message", c.status.equals("ringing") ? "Суперзвонок отправлен" : "Суперзвонок остановлен")
                .put("caller_device_uid", c.callerUid).put("caller_name", caller == null ? "Участник" : Groups.name(caller))
                .put("target_device_uid", c.targetUid).put("created_at", Http.iso(c.createdAt));
    }

    private boolean busy(String uid) {
        for (Call c : calls.values()) if (c.live() && (c.callerUid.equals(uid) || c.targetUid.equals(uid))) return true;
        return false;
    }

    /** The call of a request path, or an error answer in `error[0]`. */
    private Call call(StubServer.Request r, Accounts.Device d, StubServer.Response[] error) throws Exception {
        Call c = calls.get(Integer.parseInt(r.params.get(0)));
        if (c == null) error[0] = Http.error(404, "call not found");
        else if (!c.party(d)) error[0] = Http.error(403, "not a party of this call");
        return c;
    }

    private interface CallRoute {
        StubServer.Response handle(StubServer.Request r, Accounts.Device d, Call c) throws Exception;
    }

    /** A route on /audio-call/{id}/…: the device and its call are checked first. */
    private void callRoute(StubServer srv, String method, String path, CallRoute route) {
        srv.route(method, "/audio-call/(\\d+)" + path, r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            StubServer.Response[] error = new StubServer.Response[1];
            Call c = call(r, d, error);
            return error[0] != null ? error[0] : route.handle(r, d, c);
        });
    }

    void register(StubServer srv) {
        srv.route("POST", "/audio-call/?", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            JSONObject in = Http.body(r);
            Accounts.Device target = s.accounts.deviceByUid(Http.uid(in.optString("target_device_uid", "")));
            if (target == null) return Http.error(404, "unknown device");
            if (!s.groups.arePeers(d, target)) return Http.error(403, "no shared group with this device");
            if (in.optString("sdp", "").isEmpty()) return Http.error(400, "sdp is required");
            if (busy(target.deviceUid) || busy(d.deviceUid)) return Http.error(409, "already in a call");
            Call c = new Call(callIds.incrementAndGet(), d.deviceUid, target.deviceUid, System.currentTimeMillis());
            c.offer = in.getString("sdp");
            calls.put(c.id, c);
            return Http.ok(json(c));
        });
        callRoute(srv, "GET", "", (r, d, c) -> Http.ok(json(c)));
        // The caller rings the callee once the call exists: the callee's waiting device learns of it.
        callRoute(srv, "POST", "/ring", (r, d, c) -> {
            if (!d.deviceUid.equals(c.callerUid)) return Http.error(403, "only the caller rings");
            if (!c.live()) return Http.error(410, "call is over");
            if (c.status.equals("calling")) {
                c.status = "ringing";
                event(c.targetUid, d, "audio_call", new JSONObject().put("call_id", c.id).put("call_token", c.token));
            }
            return Http.ok(json(c));
        });
        callRoute(srv, "POST", "/accept", (r, d, c) -> {
            if (!d.deviceUid.equals(c.targetUid)) return Http.error(403, "only the called device accepts");
            if (!c.live()) return Http.error(410, "call is over");
            if (!c.status.equals("ringing")) return Http.error(409, "call is not ringing");
            String answer = Http.body(r).optString("sdp", "");
            if (answer.isEmpty()) return Http.error(400, "sdp is required");
            c.answer = answer;
            c.status = "active";
            return Http.ok(json(c));
        });
        callRoute(srv, "POST", "/reject", (r, d, c) -> {
            if (!d.deviceUid.equals(c.targetUid)) return Http.error(403, "only the called device rejects");
            if (!c.status.equals("ringing")) return Http.error(c.live() ? 409 : 410, "call is not ringing");
            c.status = "rejected";
            return Http.ok(json(c));
        });
        callRoute(srv, "POST", "/end", (r, d, c) -> {
            if (c.live()) {
                boolean unanswered = c.status.equals("ringing");
                c.status = "ended";
                c.endReason = Http.body(r).optString("reason", "");
                // A callee whose phone still rings learns that the caller gave up (a missed call).
                if (unanswered && d.deviceUid.equals(c.callerUid)) {
                    event(c.targetUid, d, "audio_call_ended", new JSONObject().put("call_id", c.id).put("reason", c.endReason));
                }
            }
            return Http.ok(json(c));
        });
        callRoute(srv, "POST", "/ice", (r, d, c) -> {
            if (!c.live()) return Http.error(410, "call is over");
            JSONObject in = Http.body(r);
            String candidate = in.optString("candidate", "");
            if (candidate.isEmpty()) return Http.error(400, "candidate is required");
            JSONObject stored = new JSONObject().put("id", iceIds.incrementAndGet()).put("call_id", c.id).put("from", d.deviceUid)
                    .put("candidate", candidate).put("sdp_mid", Http.orNull(in.isNull("sdp_mid") ? null : in.opt("sdp_mid")))
                    .put("sdp_mline_index", in.optInt("sdp_mline_index", 0));
            synchronized (ice) {
                ice.add(stored);
            }
            return Http.ok(new JSONObject().put("id", stored.getInt("id")));
        });
        callRoute(srv, "GET", "/ice", (r, d, c) -> {
            int after = Http.intParam(r, "after_id", 0);
            JSONArray out = new JSONArray();
            synchronized (ice) {
                for (JSONObject o : ice) {
                    if (o.getInt("call_id") == c.id && o.getInt("id") > after && !o.getString("from").equals(d.deviceUid)) {
                        out.put(new JSONObject().put("id", o.getInt("id")).put("candidate", o.getString("candidate"))
                                .put("sdp_mid", o.get("sdp_mid")).put("sdp_mline_index", o.getInt("sdp_mline_index")));
                    }
                }
            }
            return Http.ok(out);
        });
        srv.route("POST", "/supercall/?", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            Accounts.Device target = s.accounts.deviceByUid(Http.uid(Http.body(r).optString("target_device_uid", "")));
            if (target == null) return Http.error(404, "unknown device");
            if (!s.groups.arePeers(d, target)) return Http.error(403, "no shared group with this device");
            if (!s.privacy.rule(target, d).canSuperRing) return Http.error(403, "supercall not allowed by this member");
            Supercall c = new Supercall(supercallIds.incrementAndGet(), d.deviceUid, target.deviceUid, System.currentTimeMillis());
            supercalls.put(c.id, c);
            event(target.deviceUid, d, "supercall", new JSONObject().put("supercall_id", c.id));
            return Http.ok(json(c));
        });
        srv.route("POST", "/supercall/(\\d+)/stop", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            Supercall c = supercalls.get(Integer.parseInt(r.params.get(0)));
            if (c == null) return Http.error(404, "supercall not found");
            if (!d.deviceUid.equals(c.callerUid) && !d.deviceUid.equals(c.targetUid)) return Http.error(403, "not a party of this supercall");
            c.status = "stopped";
            return Http.ok(json(c));
        });
        srv.route("GET", "/background-events/?", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            int after = Http.intParam(r, "after_id", 0);
            int limit = Math.max(1, Math.min(500, Http.intParam(r, "limit", 100)));
            JSONArray out = new JSONArray();
            synchronized (events) {
                for (JSONObject e : events) {
                    if (out.length() >= limit) break;
                    if (e.getInt("id") > after && e.getString("device_uid").equals(d.deviceUid)) out.put(e);
                }
            }
            return Http.ok(out);
        });
    }
}
