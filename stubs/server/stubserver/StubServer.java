/*
 * Stand-in for the app's servers (its API at 203.0.113.10:8000 and its *.example hosts), which do
 * not exist here. A small working replacement: it keeps what the app sends in memory and answers
 * from that store. Areas add their endpoints with route(...). The app is pointed at it through the
 * JVM's own proxy setting (install()): plain HTTP goes to the HTTP server as an absolute-URI
 * request, HTTPS goes through a CONNECT tunnel to the HTTPS server, whose certificate (made on this
 * machine by keytool during the build, see pom.xml) the test JVM trusts.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    /** One request as a route sees it. */
    public static final class Request {
        public final String method;
        public final String host;
        public final String path;
        public final String query;
        public final Map<String, List<String>> headers;
        public final byte[] body;
        public final List<String> params = new ArrayList<>();

        Request(HttpExchange ex, byte[] body) {
            this.method = ex.getRequestMethod();
            String h = ex.getRequestHeaders().getFirst("Host");
            this.host = h == null ? "" : h.replaceAll(":\\d+$", "");
            this.path = ex.getRequestURI().getPath();
            this.query = ex.getRequestURI().getRawQuery();
            this.headers = ex.getRequestHeaders();
            this.body = body;
        }

        public String header(String name) {
            List<String> v = headers.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** A query parameter, decoded; null when absent. */
        public String queryParam(String name) {
            if (query == null) return null;
            for (String part : query.split("&")) {
                int eq = part.indexOf('=');
                String k = eq < 0 ? part : part.substring(0, eq);
                if (k.equals(name)) {
                    return java.net.URLDecoder.decode(eq < 0 ? "" : part.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
            return null;
        }
    }

    /** What a route answers. */
    public static final class Response {
        public final int status;
        public final String contentType;
        public final byte[] body;
        public final Map<String, String> headers = new ConcurrentHashMap<>();

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response json(int status, Object json) {
            return new Response(status, "application/json; charset=utf-8", String.valueOf(json).getBytes(StandardCharsets.UTF_8));
        }
    }

    public interface Route {
        Response handle(Request request) throws Exception;
    }

    private static final class Entry {
        final String method;
        final Pattern path;
        final Route route;

        Entry(String method, Pattern path, Route route) {
            this.method = method;
            this.path = path;
            this.route = route;
        }
    }

    private final List<Entry> routes = new ArrayList<>();
    /** Sign-in, devices and their tokens. */
    public final Accounts accounts = new Accounts();
    /** The other parts of the API and the *.example hosts, one file each. */
    public final Groups groups = new Groups(this);
    public final Privacy privacy = new Privacy(this);
    public final Tracking tracking = new Tracking(this);
    public final Places places = new Places(this);
    public final Notifications notifications = new Notifications(this);
    public final Chat chat = new Chat(this);
    public final Settings settings = new Settings(this);
    public final Calls calls = new Calls(this);
    public final Offline offline = new Offline(this);
    public final Services services = new Services(this);
    /** Everything received, newest last: "METHOD host path". Tests read it to see what reached the server. */
    public final List<String> log = new java.util.concurrent.CopyOnWriteArrayList<>();
    private HttpServer http;
    private HttpsServer https;
    private ServerSocket tunnel;

    /**
     * Adds an endpoint. The path is a regular expression over the URL path; its groups are handed
     * to the route as request.params. Later routes win over earlier ones.
     */
    public synchronized StubServer route(String method, String pathRegex, Route route) {
        routes.add(0, new Entry(method, Pattern.compile(pathRegex), route));
        return this;
    }

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            Request req = new Request(ex, body);
            log.add(req.method + " " + req.host + " " + req.path);
            Response res = null;
            synchronized (this) {
                for (Entry e : routes) {
                    Matcher m = e.path.matcher(req.path);
                    // Routes are matched on method and path only, and the host is only written to
                    // the log. A path registered once therefore answers on every host whose
                    // traffic reaches this server.
                    if (e.method.equals(req.method) && m.matches()) {
                        for (int i = 1; i <= m.groupCount(); i++) req.params.add(m.group(i));
                        res = null;
                        Route r = e.route;
                        try {
                            res = r.handle(req);
                        } catch (Exception failure) {
                            res = Response.json(500, "{\"detail\":\"" + failure + "\"}");
                        }
                        break;
                    }
                }
            }
            if (res == null) res = Response.json(404, "{\"detail\":\"Not Found\"}");
            for (Map.Entry<String, String> h : res.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
            ex.getResponseHeaders().set("Content-Type", res.contentType);
            ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
            if (res.body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(res.body);
                }
            }
        } finally {
            ex.close();
        }
    }

    public StubServer() {
        accounts.register(this);
        groups.register(this);
        privacy.register(this);
        tracking.register(this);
        places.register(this);
        notifications.register(this);
        chat.register(this);
        settings.register(this);
        calls.register(this);
        offline.register(this);
        services.register(this);
    }

    /** Starts on free loopback ports. */
    public StubServer start() throws Exception {
        InetAddress lo = InetAddress.getLoopbackAddress();
        HttpHandler handler = this::dispatch;
        http = HttpServer.create(new InetSocketAddress(lo, 0), 0);
        http.createContext("/", handler);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        String store = System.getProperty("javax.net.ssl.trustStore");
        if (store != null) {
            char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                ks.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            https = HttpsServer.create(new InetSocketAddress(lo, 0), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", handler);
            https.setExecutor(Executors.newCachedThreadPool());
            https.start();
            tunnel = new ServerSocket(0, 50, lo);
            Thread t = new Thread(this::acceptTunnels, "stub-connect");
            t.setDaemon(true);
            t.start();
        }
        return this;
    }

    /** Points this JVM's HTTP and HTTPS traffic at the replacement. */
    public StubServer install() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(http.getAddress().getPort()));
        System.setProperty("http.nonProxyHosts", "");
        if (tunnel != null) {
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
        }
        return this;
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
        try {
            if (tunnel != null) tunnel.close();
        } catch (IOException ignored) {
        }
    }

    /** CONNECT host:443 → a byte pipe to the HTTPS server; TLS runs end to end through it. */
    private void acceptTunnels() {
        while (!tunnel.isClosed()) {
            try {
                Socket client = tunnel.accept();
                new Thread(() -> serveTunnel(client), "stub-tunnel").start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void serveTunnel(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) != -1) {
                head.write(b);
                byte[] h = head.toByteArray();
                int n = h.length;
                if (n >= 4 && h[n - 4] == '\r' && h[n - 3] == '\n' && h[n - 2] == '\r' && h[n - 1] == '\n') break;
            }
            if (!head.toString(StandardCharsets.ISO_8859_1).startsWith("CONNECT ")) return;
            // This pipe always opens to this process's HTTPS server, whatever host and port the
            // CONNECT line names. A standard HTTPS proxy connects to the named target instead.
            // Here every HTTPS host reaches the same routes and is served the one key pair loaded
            // from the trust store.
            try (Socket server = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort())) {
                c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                c.getOutputStream().flush();
                Thread up = new Thread(() -> pipe(in, server));
                up.start();
                pipe(server.getInputStream(), c);
                up.join();
            }
        } catch (Exception ignored) {
        }
    }

    private static void pipe(InputStream from, Socket to) {
        try {
            byte[] buf = new byte[8192];
            int n;
            OutputStream out = to.getOutputStream();
            while ((n = from.read(buf)) != -1) {
                out.write(buf, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException ignored) {
        }
    }
}
