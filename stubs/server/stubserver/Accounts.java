/*
 * Part of the stand-in for the app's servers (see StubServer): sign-in is a plain stand-in that
 * registers and logs in a device and issues the tokens the other endpoints check. The licence
 * (subscription) answer always refuses: there is no active subscription to be had here.
 */
package stubserver;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Accounts {
    /** One registered login. */
    public static final class User {
        public final String userId;
        public final String login;
        public final String password;
        public volatile String name;
        public final String email;

        User(String login, String password, String name, String email) {
            this.userId = UUID.randomUUID().toString();
            this.login = login;
            this.password = password;
            this.name = name;
            this.email = email;
        }
    }

    /** One signed-in device of a user. */
    public static final class Device {
        public final User user;
        public final String deviceUid;
        public final String deviceToken;
        public volatile String authToken;

        Device(User user, String deviceUid) {
            this.user = user;
            this.deviceUid = deviceUid;
            this.deviceToken = UUID.randomUUID().toString();
            this.authToken = UUID.randomUUID().toString();
        }
    }

    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** By installation id: one device per installation. */
    public final Map<String, Device> devices = new ConcurrentHashMap<>();

    /** The device a request speaks for, by `x-device-token` or `X-Auth-Token`; null if neither is known. */
    public Device device(StubServer.Request r) {
        for (String header : new String[] {"x-device-token", "X-Auth-Token"}) {
            String token = r.header(header);
            if (token == null) continue;
            for (Device d : devices.values()) {
                if (token.equals(d.deviceToken) || token.equals(d.authToken)) return d;
            }
        }
        return null;
    }

    public Device deviceByUid(String uid) {
        for (Device d : devices.values()) {
            if (d.deviceUid.equalsIgnoreCase(uid)) return d;
        }
        return null;
    }

    static StubServer.Response error(int status, String detail) throws Exception {
        return StubServer.Response.json(status, new JSONObject().put("detail", detail));
    }

    private static JSONObject session(Device d) throws Exception {
        return new JSONObject()
                .put("token", d.deviceToken)
                .put("device_uid", d.deviceUid)
                .put("user_id", d.user.userId)
                .put("auth_token", d.authToken)
                .put("name", d.user.name)
                .put("subscription_status", "none")
                .put("subscription_expires_at", "");
    }

    private Device signIn(User user, String installationId) {
        String key = installationId.isEmpty() ? UUID.randomUUID().toString() : installationId;
        Device d = devices.get(key);
        if (d == null || d.user != user) {
            d = new Device(user, UUID.randomUUID().toString().toUpperCase());
            devices.put(key, d);
        } else {
            d.authToken = UUID.randomUUID().toString();
        }
        return d;
    }

    /**
     * A device signed in to [login] (registered with [name] if new), for a test that starts past the
     * first launch: its tokens go into the app's prefs as sign-in would put them.
     */
    public Device signIn(String login, String name) {
        User user = users.computeIfAbsent(login.toLowerCase(), k -> new User(login, "password", name, ""));
        return signIn(user, UUID.randomUUID().toString());
    }

    public void register(StubServer s) {
        s.route("POST", "/auth/register", r -> {
            JSONObject in = new JSONObject(r.bodyText());
            String login = in.optString("login", "").trim();
            String password = in.optString("password", "");
            if (login.isEmpty() || password.isEmpty()) return error(400, "login and password are required");
            // The app sends the recovery e-mail as JSON null when it is left empty.
            User user = new User(login, password, in.optString("name", login), in.isNull("email") ? "" : in.getString("email"));
            if (users.putIfAbsent(login.toLowerCase(), user) != null) return error(409, "login taken");
            return StubServer.Response.json(200, session(signIn(user, in.optString("installation_id", ""))));
        });
        s.route("POST", "/auth/login", r -> {
            JSONObject in = new JSONObject(r.bodyText());
            User user = users.get(in.optString("login", "").trim().toLowerCase());
            if (user == null || !user.password.equals(in.optString("password", ""))) return error(401, "bad login or password");
            return StubServer.Response.json(200, session(signIn(user, in.optString("installation_id", ""))));
        });
        s.route("GET", "/auth/session", r -> {
            Device d = device(r);
            return d == null ? error(401, "no session") : StubServer.Response.json(200, session(d));
        });
        s.route("GET", "/auth/me", r -> {
            Device d = device(r);
            return d == null ? error(401, "no session") : StubServer.Response.json(200, session(d));
        });
        s.route("POST", "/auth/logout", r -> {
            Device d = device(r);
            if (d == null) return error(401, "no session");
            d.authToken = UUID.randomUUID().toString();
            return StubServer.Response.json(200, new JSONObject().put("ok", true));
        });
    }
}
