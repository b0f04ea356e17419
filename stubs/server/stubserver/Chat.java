/*
 * Part of the stand-in for the app's servers (see StubServer): group chat and direct chat. A
 * group message is seen by the group's members, a direct message only by its two devices; only
 * the sender edits or deletes a message. Ids increase; lists answer `id > after_id`, oldest
 * first, at most `limit`.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

public final class Chat {
    /** One message; groupUid is "" for a direct message, recipientUid "" for a group message. */
    public static final class Message {
        public final int id;
        public final String groupUid;
        public final String senderUid;
        public final String recipientUid;
        public volatile String text;
        public final long createdAt;
        public volatile long editedAt;

        Message(int id, String groupUid, String senderUid, String recipientUid, String text, long createdAt) {
            this.id = id;
            this.groupUid = groupUid;
            this.senderUid = senderUid;
            this.recipientUid = recipientUid;
            this.text = text;
            this.createdAt = createdAt;
        }
    }

    private final StubServer s;
    public final List<Message> messages = new ArrayList<>();
    private final AtomicInteger ids = new AtomicInteger();

    Chat(StubServer s) {
        this.s = s;
    }

    private JSONObject json(Message m) throws Exception {
        Accounts.Device sender = s.accounts.deviceByUid(m.senderUid);
        JSONObject o = new JSONObject().put("id", m.id).put("sender_device_uid", m.senderUid)
                .put("sender_name", sender == null ? "Участник" : Groups.name(sender))
                .put("message", m.text).put("created_at", Http.iso(m.createdAt));
        if (m.groupUid.isEmpty()) o.put("recipient_device_uid", m.recipientUid);
        else o.put("group_uid", m.groupUid);
        if (m.editedAt > 0) o.put("edited_at", Http.iso(m.editedAt));
        return o;
    }

    private Message add(String groupUid, Accounts.Device sender, String recipientUid, String text) {
        synchronized (messages) {
            Message m = new Message(ids.incrementAndGet(), groupUid, sender.deviceUid, recipientUid, text, System.currentTimeMillis());
            messages.add(m);
            return m;
        }
    }

    private Message find(int id, boolean direct) {
        synchronized (messages) {
            for (Message m : messages) if (m.id == id && m.groupUid.isEmpty() == direct) return m;
        }
        return null;
    }

    private StubServer.Response list(StubServer.Request r, Predicate<Message> which) throws Exception {
        int after = Http.intParam(r, "after_id", 0);
        int limit = Math.max(1, Math.min(1000, Http.intParam(r, "limit", 100)));
        JSONArray out = new JSONArray();
        synchronized (messages) {
            for (Message m : messages) {
                if (out.length() >= limit) break;
                if (m.id > after && which.test(m)) out.put(json(m));
            }
        }
        return Http.ok(out);
    }

    private StubServer.Response edit(StubServer.Request r, boolean direct) throws Exception {
        Accounts.Device d = s.accounts.device(r);
        if (d == null) return Http.unauthorized();
        Message m = find(Integer.parseInt(r.params.get(0)), direct);
        if (m == null) return Http.error(404, "message not found");
        if (!m.senderUid.equals(d.deviceUid)) return Http.error(403, "only the sender may change a message");
        String text = Http.body(r).optString("message", "").trim();
        if (text.isEmpty()) return Http.error(400, "message is required");
        m.text = text;
        m.editedAt = System.currentTimeMillis();
        return Http.ok(json(m));
    }

    private StubServer.Response delete(StubServer.Request r, boolean direct) throws Exception {
        Accounts.Device d = s.accounts.device(r);
        if (d == null) return Http.unauthorized();
        Message m = find(Integer.parseInt(r.params.get(0)), direct);
        if (m == null) return Http.error(404, "message not found");
        if (!m.senderUid.equals(d.deviceUid)) return Http.error(403, "only the sender may delete a message");
        synchronized (messages) {
            messages.remove(m);
        }
        return Http.ok(new JSONObject().put("ok", true).put("id", m.id));
    }

    void register(StubServer srv) {
        srv.route("POST", "/chat/messages", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            JSONObject in = Http.body(r);
            String text = in.optString("message", "").trim();
            if (text.isEmpty()) return Http.error(400, "message is required");
            Groups.Group g = s.groups.group(in.optString("group_uid", ""));
            if (g == null) return Http.error(404, "group not found");
            if (!s.groups.isMember(g, d)) return Http.error(403, "not a member of this group");
            return Http.ok(json(add(g.uid, d, "", text)));
        });
        srv.route("GET", "/chat/messages", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            Groups.Group g = s.groups.group(r.queryParam("group_uid"));
            if (g == null) return Http.error(404, "group not found");
            if (!s.groups.isMember(g, d)) return Http.error(403, "not a member of this group");
            return list(r, m -> m.groupUid.equals(g.uid));
        });
        srv.route("PUT", "/chat/messages/(\\d+)", r -> edit(r, false));
        srv.route("DELETE", "/chat/messages/(\\d+)", r -> delete(r, false));

        srv.route("POST", "/direct-chat/([^/]+)/messages", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            Accounts.Device peer = s.accounts.deviceByUid(Http.uid(r.params.get(0)));
            if (peer == null) return Http.error(404, "unknown device");
            if (!s.groups.arePeers(d, peer)) return Http.error(403, "no shared group with this device");
            String text = Http.body(r).optString("message", "").trim();
            if (text.isEmpty()) return Http.error(400, "message is required");
            return Http.ok(json(add("", d, peer.deviceUid, text)));
        });
        srv.route("GET", "/direct-chat/([^/]+)/messages", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            Accounts.Device peer = s.accounts.deviceByUid(Http.uid(r.params.get(0)));
            if (peer == null) return Http.error(404, "unknown device");
            String me = d.deviceUid, other = peer.deviceUid;
            return list(r, m -> m.groupUid.isEmpty()
                    && ((m.senderUid.equals(me) && m.recipientUid.equals(other)) || (m.senderUid.equals(other) && m.recipientUid.equals(me))));
        });
        srv.route("GET", "/direct-chat/inbox", r -> {
            Accounts.Device d = s.accounts.device(r);
            if (d == null) return Http.unauthorized();
            return list(r, m -> m.groupUid.isEmpty() && m.recipientUid.equals(d.deviceUid));
        });
        srv.route("PUT", "/direct-chat/messages/(\\d+)", r -> edit(r, true));
        srv.route("DELETE", "/direct-chat/messages/(\\d+)", r -> delete(r, true));
    }
}
