/*
 * Part of the stand-in for the app's servers (see StubServer): what each device lets each fellow
 * group member see or do (location, history, online state, battery, supercall). One rule per
 * (owner, viewer) pair, everything allowed until the owner changes it; /permissions,
 * /privacy/family and /supercall/permissions are three views of the same rules.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Privacy {
    /** What an owner lets one viewer see or do. */
    public static final class Rule {
        static final Rule ALL = new Rule(true, true, true, true, true);

        public final boolean canSeeLocation;
        public final boolean canSeeHistory;
        public final boolean canSeeOnline;
        public final boolean canSeeBattery;
        public final boolean canSuperRing;

        Rule(boolean canSeeLocation, boolean canSeeHistory, boolean canSeeOnline, boolean canSeeBattery, boolean canSuperRing) {
            this.canSeeLocation = canSeeLocation;
            this.canSeeHistory = canSeeHistory;
            this.canSeeOnline = canSeeOnline;
            this.canSeeBattery = canSeeBattery;
            this.canSuperRing = canSuperRing;
        }

        /** This rule with the flags the JSON names replaced. */
        Rule with(JSONObject in) {
            return new Rule(in.optBoolean("can_see_location", canSeeLocation), in.optBoolean("can_see_history", canSeeHistory),
                    in.optBoolean("can_see_online", canSeeOnline), in.optBoolean("can_see_battery", canSeeBattery),
                    in.optBoolean("can_super_ring", canSuperRing));
        }
    }

    private final StubServer s;
    /** "owner uid|viewer uid" → rule. */
    public final Map<String, Rule> rules = new ConcurrentHashMap<>();

    Privacy(StubServer s) {
        this.s = s;
    }

    public Rule rule(Accounts.Device owner, Accounts.Device viewer) {
        return rules.getOrDefault(owner.deviceUid + "|" + viewer.deviceUid, Rule.ALL);
    }

    private JSONObject view(Accounts.Device owner, Accounts.Device viewer, boolean full) throws Exception {
        Rule rule = rule(owner, viewer);
        JSONObject o = new JSONObject()
                .put("viewer_device_uid", viewer.deviceUid)
                .put("viewer_name", Groups.name(viewer))
                .put("can_see_location", rule.canSeeLocation)
                .put("can_see_history", rule.canSeeHistory);
        if (full) {
            o.put("groups", Groups.refs(s.groups.shared(owner, viewer)))
                    .put("can_see_online", rule.canSeeOnline)
                    .put("can_see_battery", rule.canSeeBattery)
                    .put("can_super_ring", rule.canSuperRing);
        }
        return o;
    }

    /** Stores the flags of `in` for the viewer it names; null when the viewer is no fellow member. */
    private Accounts.Device update(Accounts.Device owner, JSONObject in) {
        Accounts.Device viewer = s.accounts.deviceByUid(Http.uid(in.optString("viewer_device_uid", "")));
        if (viewer == null || !s.groups.arePeers(owner, viewer)) return null;
        rules.put(owner.deviceUid + "|" + viewer.deviceUid, rule(owner, viewer).with(in));
        return viewer;
    }

    void register(StubServer srv) {
        srv.route("GET", "/permissions", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            JSONArray out = new JSONArray();
            for (Accounts.Device viewer : s.groups.peers(d)) out.put(view(d, viewer, false));
            return Http.ok(out);
        });
        srv.route("POST", "/permissions", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            Accounts.Device viewer = update(d, Http.body(r));
            return viewer == null ? Http.error(404, "viewer is not a fellow group member") : Http.ok(view(d, viewer, false));
        });
        srv.route("GET", "/privacy/family", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            JSONArray out = new JSONArray();
            for (Accounts.Device viewer : s.groups.peers(d)) out.put(view(d, viewer, true));
            return Http.ok(out);
        });
        srv.route("GET", "/supercall/permissions", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            JSONArray out = new JSONArray();
            for (Accounts.Device viewer : s.groups.peers(d)) {
                out.put(new JSONObject().put("viewer_device_uid", viewer.deviceUid).put("viewer_name", Groups.name(viewer))
                        .put("allowed", rule(d, viewer).canSuperRing));
            }
            return Http.ok(out);
        });
    }
}
