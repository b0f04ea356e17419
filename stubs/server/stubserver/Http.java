/*
 * Part of the stand-in for the app's servers (see StubServer): small helpers the route classes share
 * (answers, times in the ISO-8601 form the app parses, uids, request bodies, byte ranges).
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Http {
    private Http() {
    }

    static StubServer.Response ok(Object json) {
        return StubServer.Response.json(200, json);
    }

    static StubServer.Response error(int status, String detail) throws Exception {
        return StubServer.Response.json(status, new JSONObject().put("detail", detail));
    }

    static StubServer.Response unauthorized() throws Exception {
        return error(401, "device token missing or unknown");
    }

    static StubServer.Response okFlag() throws Exception {
        return ok(new JSONObject().put("ok", true));
    }

    /** A moment as the app reads it: ISO-8601 UTC with milliseconds. */
    static String iso(long millis) {
        return Instant.ofEpochMilli(millis).toString();
    }

    /** Epoch millis of an ISO-8601 time (with Z or an offset); fallback when blank or unreadable. */
    static long millis(String text, long fallback) {
        if (text == null || text.trim().isEmpty()) return fallback;
        try {
            return java.time.OffsetDateTime.parse(text.trim()).toInstant().toEpochMilli();
        } catch (Exception notOffset) {
            try {
                return java.time.LocalDateTime.parse(text.trim()).toInstant(java.time.ZoneOffset.UTC).toEpochMilli();
            } catch (Exception unreadable) {
                return fallback;
            }
        }
    }

    /** Group and device uids compare without case (the app upper-cases some of them). */
    static String uid(String raw) {
        return raw == null ? "" : raw.trim().toUpperCase(Locale.ROOT);
    }

    static JSONObject body(StubServer.Request r) throws Exception {
        String text = r.bodyText().trim();
        return text.isEmpty() ? new JSONObject() : new JSONObject(text);
    }

    static int intParam(StubServer.Request r, String name, int fallback) {
        String v = r.queryParam(name);
        if (v == null) return fallback;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A JSON value, or JSON null for a missing one (the app checks isNull). */
    static Object orNull(Object value) {
        return value == null ? JSONObject.NULL : value;
    }

    static JSONArray array(Iterable<JSONObject> items) {
        JSONArray a = new JSONArray();
        for (JSONObject o : items) a.put(o);
        return a;
    }

    /** Distance in metres between two points (haversine). */
    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371008.8;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    /**
     * A stored file, honouring `Range: bytes=N-` (and N-M): 206 with Content-Range, 416 when the
     * start lies past the end, 200 with the whole body otherwise.
     */
    static StubServer.Response file(StubServer.Request r, byte[] data, String contentType) throws Exception {
        String range = r.header("Range");
        if (range != null) {
            Matcher m = RANGE.matcher(range.trim());
            if (m.matches()) {
                long start = Long.parseLong(m.group(1));
                long end = m.group(2).isEmpty() ? data.length - 1 : Math.min(Long.parseLong(m.group(2)), data.length - 1);
                if (start >= data.length || end < start) {
                    StubServer.Response res = new StubServer.Response(416, contentType, new byte[0]);
                    res.headers.put("Content-Range", "bytes */" + data.length);
                    return res;
                }
                byte[] part = java.util.Arrays.copyOfRange(data, (int) start, (int) end + 1);
                StubServer.Response res = new StubServer.Response(206, contentType, part);
                res.headers.put("Content-Range", "bytes " + start + "-" + end + "/" + data.length);
                res.headers.put("Accept-Ranges", "bytes");
                return res;
            }
        }
        StubServer.Response res = new StubServer.Response(200, contentType, data);
        res.headers.put("Accept-Ranges", "bytes");
        return res;
    }

    static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
