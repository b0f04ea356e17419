/*
 * Part of the stand-in for the app's servers (see StubServer): family groups and their members,
 * invite codes and joining by code, leaving a group (the last one to leave deletes it), renaming,
 * hiding a member from one's own list, group and profile photos, and the favourites (alert
 * participants) list. Groups themselves are made by tests (create).
 * Members of a group see each other; the member records are built from what Tracking and
 * Privacy hold.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Groups {
    /** One family group. */
    public static final class Group {
        public final String uid;
        public volatile String name;
        public final String ownerUid;
        /** Member device uid → joined at (epoch millis), in joining order. */
        public final Map<String, Long> members = java.util.Collections.synchronizedMap(new LinkedHashMap<>());
        /** Viewer device uid → member uids that viewer hid from its own list. */
        public final Map<String, Set<String>> hidden = new ConcurrentHashMap<>();
        public volatile byte[] photo;
        public volatile long photoVersion;

        Group(String name, String ownerUid) {
            this.uid = UUID.randomUUID().toString().toUpperCase(java.util.Locale.ROOT);
            this.name = name;
            this.ownerUid = ownerUid;
        }
    }

    /** An invite code of a group: four digits, valid until expiresAt. */
    public static final class Invite {
        public final String code;
        public final String groupUid;
        public final long expiresAt;

        public Invite(String code, String groupUid, long expiresAt) {
            this.code = code;
            this.groupUid = groupUid;
            this.expiresAt = expiresAt;
        }
    }

    static final long INVITE_LIFETIME_MS = 24L * 3600 * 1000;
    static final int WRONG_CODES_ALLOWED = 5;
    static final long WRONG_CODE_WINDOW_MS = 10L * 60 * 1000;

    private final StubServer s;
    public final Map<String, Group> groups = java.util.Collections.synchronizedMap(new LinkedHashMap<>());
    public final Map<String, Invite> invites = new ConcurrentHashMap<>();
    public final Map<String, byte[]> profilePhotos = new ConcurrentHashMap<>();
    public final Map<String, Long> profilePhotoVersions = new ConcurrentHashMap<>();
    /** Device uid → its favourites (alert participants), by device uid. */
    public final Map<String, List<String>> favourites = new ConcurrentHashMap<>();
    private final Map<String, List<Long>> wrongCodes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long photoVersions;

    Groups(StubServer s) {
        this.s = s;
    }

    // ---- questions the other route classes ask ----

    public Group group(String uid) {
        return groups.get(Http.uid(uid));
    }

    public List<Group> groupsOf(Accounts.Device d) {
        List<Group> out = new ArrayList<>();
        synchronized (groups) {
            for (Group g : groups.values()) if (g.members.containsKey(d.deviceUid)) out.add(g);
        }
        return out;
    }

    public boolean isMember(Group g, Accounts.Device d) {
        return g != null && d != null && g.members.containsKey(d.deviceUid);
    }

    /** The groups both devices belong to. */
    public List<Group> shared(Accounts.Device a, Accounts.Device b) {
        List<Group> out = new ArrayList<>();
        for (Group g : groupsOf(a)) if (g.members.containsKey(b.deviceUid)) out.add(g);
        return out;
    }

    /** Every other device that shares a group with d. */
    public Set<Accounts.Device> peers(Accounts.Device d) {
        Set<Accounts.Device> out = new LinkedHashSet<>();
        for (Group g : groupsOf(d)) {
            synchronized (g.members) {
                for (String uid : g.members.keySet()) {
                    Accounts.Device other = s.accounts.deviceByUid(uid);
                    if (other != null && other != d) out.add(other);
                }
            }
        }
        return out;
    }

    public boolean arePeers(Accounts.Device a, Accounts.Device b) {
        return a != null && b != null && a != b && !shared(a, b).isEmpty();
    }

    /** `[{group_uid, group_name}]`, as the settings lists carry them. */
    static JSONArray refs(List<Group> list) throws Exception {
        JSONArray a = new JSONArray();
        for (Group g : list) a.put(new JSONObject().put("group_uid", g.uid).put("group_name", g.name));
        return a;
    }

    static String name(Accounts.Device d) {
        return d.user.name;
    }

    private synchronized long nextPhotoVersion() {
        return ++photoVersions;
    }

    private JSONObject groupJson(Group g) throws Exception {
        return new JSONObject().put("group_uid", g.uid).put("name", g.name).put("photo_version", g.photoVersion)
                .put("owner_device_uid", g.ownerUid);
    }

    /** One member as GET /group/{uid}/members gives it to a viewer. */
    private JSONObject memberJson(Group g, String uid, Accounts.Device viewer) throws Exception {
        Accounts.Device d = s.accounts.deviceByUid(uid);
        JSONObject m = new JSONObject()
                .put("device_uid", uid)
                .put("name", d == null ? "Участник" : name(d))
                .put("joined_at", Http.iso(g.members.getOrDefault(uid, 0L)))
                .put("photo_version", profilePhotoVersions.getOrDefault(uid, 0L));
        Privacy.Rule rule = d == null || d == viewer ? Privacy.Rule.ALL : s.privacy.rule(d, viewer);
        s.tracking.describe(d, rule, m);
        m.put("can_super_ring", rule.canSuperRing);
        return m;
    }

    public Group create(Accounts.Device owner, String name) {
        Group g = new Group(name, owner.deviceUid);
        g.members.put(owner.deviceUid, System.currentTimeMillis());
        groups.put(g.uid, g);
        return g;
    }

    private boolean tooManyWrongCodes(Accounts.Device d, long now) {
        List<Long> tries = wrongCodes.computeIfAbsent(d.deviceUid, k -> new ArrayList<>());
        tries.removeIf(t -> now - t > WRONG_CODE_WINDOW_MS);
        return tries.size() >= WRONG_CODES_ALLOWED;
    }

    void register(StubServer srv) {
        srv.route("GET", "/groups", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            JSONArray out = new JSONArray();
            for (Group g : groupsOf(d)) out.put(groupJson(g));
            return Http.ok(out);
        });
        srv.route("GET", "/group/([^/]+)/members", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            Group g = group(r.params.get(0));
            if (g == null) return Http.error(404, "group not found");
            if (!isMember(g, d)) return Http.error(403, "not a member of this group");
            Set<String> hidden = g.hidden.getOrDefault(d.deviceUid, java.util.Collections.emptySet());
            List<String> uids;
            synchronized (g.members) {
                uids = new ArrayList<>(g.members.keySet());
            }
            JSONArray out = new JSONArray();
            for (String uid : uids) if (!hidden.contains(uid)) out.put(memberJson(g, uid, d));
            return Http.ok(out);
        });
        srv.route("POST", "/group/([^/]+)/rename", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            Group g = group(r.params.get(0));
            if (g == null) return Http.error(404, "group not found");
            if (!isMember(g, d)) return Http.error(403, "not a member of this group");
            String name = Http.body(r).optString("name", "").trim();
            if (name.isEmpty()) return Http.error(400, "name is required");
            g.name = name;
            return Http.ok(groupJson(g));
        });
        srv.route("POST", "/group/([^/]+)/hide-member", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            Group g = group(r.params.get(0));
            if (g == null) return Http.error(404, "group not found");
            if (!isMember(g, d)) return Http.error(403, "not a member of this group");
            String uid = Http.uid(Http.body(r).optString("device_uid", ""));
            if (!g.members.containsKey(uid)) return Http.error(404, "no such member");
            g.hidden.computeIfAbsent(d.deviceUid, k -> ConcurrentHashMap.newKeySet()).add(uid);
            return Http.okFlag();
        });
        srv.route("POST", "/group/([^/]+)/leave", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            Group g = group(r.params.get(0));
            if (g == null) return Http.error(404, "group not found");
            if (!isMember(g, d)) return Http.error(403, "not a member of this group");
            g.members.remove(d.deviceUid);
            // the last member's leaving deletes the group (the app warns about it)
            if (g.members.isEmpty()) {
                groups.remove(g.uid);
                invites.values().removeIf(i -> i.groupUid.equals(g.uid));
            }
            return Http.okFlag();
        });
        srv.route("POST", "/group/([^/]+)/photo", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            Group g = group(r.params.get(0));
            if (g == null) return Http.error(404, "group not found");
            if (!isMember(g, d)) return Http.error(403, "not a member of this group");
            byte[] image = decode(Http.body(r).optString("image_base64", ""));
            if (image == null) return Http.error(400, "image_base64 is required");
            g.photo = image;
            g.photoVersion = nextPhotoVersion();
            return Http.ok(new JSONObject().put("group_uid", g.uid).put("photo_version", g.photoVersion));
        });
        srv.route("GET", "/group/([^/]+)/photo", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            Group g = group(r.params.get(0));
            if (g == null) return Http.error(404, "group not found");
            if (!isMember(g, d)) return Http.error(403, "not a member of this group");
            byte[] photo = g.photo;
            if (photo == null) return Http.error(404, "no photo");
            return photoResponse(photo, g.photoVersion);
        });
        srv.route("POST", "/profile/photo", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            byte[] image = decode(Http.body(r).optString("image_base64", ""));
            if (image == null) return Http.error(400, "image_base64 is required");
            long version = nextPhotoVersion();
            profilePhotos.put(d.deviceUid, image);
            profilePhotoVersions.put(d.deviceUid, version);
            return Http.ok(new JSONObject().put("device_uid", d.deviceUid).put("photo_version", version));
        });
        srv.route("GET", "/profile/photo(?:/([^/]+))?", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            String uid = r.params.get(0) == null ? d.deviceUid : Http.uid(r.params.get(0));
            Accounts.Device owner = s.accounts.deviceByUid(uid);
            if (owner == null) return Http.error(404, "unknown device");
            if (owner != d && !arePeers(owner, d)) return Http.error(403, "not in a shared group");
            byte[] photo = profilePhotos.get(owner.deviceUid);
            if (photo == null) return Http.error(404, "no photo");
            return photoResponse(photo, profilePhotoVersions.getOrDefault(owner.deviceUid, 0L));
        });
        srv.route("POST", "/family/invite-code", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            Group g = group(Http.body(r).optString("group_uid", ""));
            if (g == null) return Http.error(404, "group not found");
            if (!isMember(g, d)) return Http.error(403, "not a member of this group");
            long now = System.currentTimeMillis();
            invites.values().removeIf(i -> i.groupUid.equals(g.uid) || i.expiresAt < now);
            String code;
            do {
                code = String.format("%04d", random.nextInt(10000));
            } while (invites.containsKey(code));
            Invite invite = new Invite(code, g.uid, now + INVITE_LIFETIME_MS);
            invites.put(code, invite);
            return Http.ok(new JSONObject().put("code", code).put("group_uid", g.uid).put("group_name", g.name)
                    .put("expires_at", Http.iso(invite.expiresAt)));
        });
        srv.route("POST", "/family/join", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            long now = System.currentTimeMillis();
            if (tooManyWrongCodes(d, now)) return Http.error(429, "too many wrong codes, try later");
            String code = Http.body(r).optString("code", "").trim();
            Invite invite = invites.get(code);
            Group g = invite == null ? null : group(invite.groupUid);
            if (g == null) {
                wrongCodes.get(d.deviceUid).add(now);
                return Http.error(404, "unknown invite code");
            }
            if (invite.expiresAt < now) return Http.error(410, "invite code expired");
            g.members.putIfAbsent(d.deviceUid, now);
            return Http.ok(groupJson(g));
        });
        srv.route("GET", "/favorites", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            return Http.ok(new JSONObject().put("participant_device_uids", new JSONArray(favourites.getOrDefault(d.deviceUid, List.of()))));
        });
        srv.route("POST", "/favorites", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            JSONArray in = Http.body(r).optJSONArray("participant_device_uids");
            if (in == null) return Http.error(400, "participant_device_uids is required");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < in.length(); i++) {
                String uid = in.optString(i, "").trim();
                if (!uid.isEmpty() && !list.contains(uid)) list.add(uid);
            }
            favourites.put(d.deviceUid, list);
            return Http.ok(new JSONObject().put("participant_device_uids", new JSONArray(list)));
        });
    }

    private static byte[] decode(String base64) {
        if (base64 == null || base64.trim().isEmpty()) return null;
        try {
            return Base64.getMimeDecoder().decode(base64.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** A stored photo as the app reads it: `{image_base64, photo_version}`. */
    private static StubServer.Response photoResponse(byte[] photo, long version) throws Exception {
        return Http.ok(new JSONObject().put("image_base64", Base64.getEncoder().encodeToString(photo)).put("photo_version", version));
    }
}
