/*
 * Fetches one device's location history for a time window with a blocking HTTP request, so run()
 * cannot be called on the main thread. It turns the JSON locations into map points and
 * LocationHistoryItem records. The newest record and a five-minute average speed go to the
 * listener, the built and sorted track goes to onSuccess, and any Exception goes to onError. Each
 * result is wrapped in a Runnable and posted to the main looper, so the callbacks run on the main
 * thread after run() has moved on.
 */
package unnamed;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.maplibre.geojson.Point;

public final class LocationHistoryFetcher implements Runnable {
    public final String deviceId;
    public final String deviceToken;
    public final Function1 onSuccess;
    public final Function1 onError;
    public final Function4 listener;
    /**
     * Explicit window ends in epoch milliseconds; a null toMillis means now, and a null fromMillis
     * means toMillis minus rangeHours.
     */
    public final Long toMillis;
    public final Long fromMillis;
    public final long rangeHours;

    public LocationHistoryFetcher(long rangeHours,
                                  Function1 onSuccess,
                                  Function1 onError,
                                  Function4 listener,
                                  Long toMillis,
                                  Long fromMillis,
                                  String deviceId,
                                  String deviceToken
                                  ) {
        this.toMillis = toMillis;
        this.fromMillis = fromMillis;
        this.rangeHours = rangeHours;
        this.deviceId = deviceId;
        this.deviceToken = deviceToken;
        this.listener = listener;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final void run() {
        String deviceId = this.deviceId;
        String deviceToken = this.deviceToken;
        Function4 listener = this.listener;
        Function1 onSuccess = this.onSuccess;
        try {
            // Monotonic start time for the total duration logged later; elapsedRealtime is
            // unaffected by wall-clock changes.
            long historyStartTimeMs = SystemClock.elapsedRealtime();

            long toMillis = this.toMillis != null
                    ? this.toMillis
                    : System.currentTimeMillis();
            // For example, rangeHours 24 with no fromMillis starts the window 86,400,000 ms before
            // toMillis.
            long fromMillis = this.fromMillis != null
                    ? this.fromMillis
                    : toMillis - rangeHours * 3600000L;

            // The pattern writes a literal Z, so the formatter must be pinned to UTC for the text
            // to be correct; seconds are the finest unit, so milliseconds are dropped.
            DateFormat isoUtc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            isoUtc.setTimeZone(TimeZone.getTimeZone("UTC"));

            String dateTo = isoUtc.format(new Date(toMillis));
            String dateFrom = isoUtc.format(new Date(fromMillis));

            Log.d("KTO_GDE", "DIAG RANGE localFromMillis=" + fromMillis
                    + " localToMillis=" + toMillis
                    + " utcFrom=" + dateFrom
                    + " utcTo=" + dateTo);

            // The formatted dates contain only digits, dashes, colons, T and Z, so they go into
            // the query as they are; deviceId is inserted unencoded, and the request asks for up
            // to 50000 records.
            String urlString = "http://203.0.113.10:8000/location/" + deviceId + "/history/range"
                    + "?date_from=" + dateFrom
                    + "&date_to=" + dateTo
                    + "&limit=50000";

            URL url = new URL(urlString);
            // openConnection does not send anything yet; getResponseCode below performs the
            // request.
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            JSONArray locationsArray;
            try {
                conn.setRequestMethod("GET");
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(20000);
                conn.setRequestProperty("Accept", "application/json");
                conn.setRequestProperty("x-device-token", deviceToken);

                int code = conn.getResponseCode();

                // For codes outside 2xx the error stream is read instead, so the server's error
                // text can go into the exception message.
                InputStream stream = (code >= 200 && code < 300) ? conn.getInputStream() : conn.getErrorStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8), 8192);
                String body;
                try {
                    body = TextStreamsKt.readText(reader);
                } catch (Throwable t) {
                    // closes the reader without hiding the read failure
                    CloseableKt.closeFinally(reader, t);
                    throw t;
                }
                // Closed here on the success path; the catch above closes the reader when reading
                // fails.
                reader.close();

                // Checked only after the body is read, so the exception carries it, for example
                // "HTTP 404: " followed by the server text.
                if (code < 200 || code >= 300) {
                    throw new Exception("HTTP " + code + ": " + body);
                }

                JSONObject json = new JSONObject(body);
                locationsArray = json.getJSONArray("locations");
            } catch (Throwable failure) {
                // Any failure disconnects first and then passes the exception on to the outer
                // handler.
                conn.disconnect();
                throw failure;
            }

            // Disconnects on success as well, so the connection is released on both paths.
            conn.disconnect();

            Log.d("KTO_GDE", "HISTORY SINGLE REQUEST points=" + locationsArray.length());

            if (locationsArray.length() > 0) {
                // Diagnostic logging of the raw fields of the last array element; opt returns null
                // for absent keys, so they log as "null".
                JSONObject lastRawLocation = locationsArray.getJSONObject(locationsArray.length() - 1);
                Log.d("KTO_GDE", "FIELD id=" + lastRawLocation.opt("id"));
                Log.d("KTO_GDE", "FIELD latitude=" + lastRawLocation.opt("latitude"));
                Log.d("KTO_GDE", "FIELD longitude=" + lastRawLocation.opt("longitude"));
                Log.d("KTO_GDE", "FIELD accuracy=" + lastRawLocation.opt("accuracy"));
                Log.d("KTO_GDE", "FIELD battery=" + lastRawLocation.opt("battery"));
                Log.d("KTO_GDE", "FIELD speed=" + lastRawLocation.opt("speed"));
                Log.d("KTO_GDE", "FIELD gps_altitude_m=" + lastRawLocation.opt("gps_altitude_m"));
                Log.d("KTO_GDE", "FIELD barometric_altitude_m=" + lastRawLocation.opt("barometric_altitude_m"));
                Log.d("KTO_GDE", "FIELD relative_altitude_change_m=" + lastRawLocation.opt("relative_altitude_change_m"));
                Log.d("KTO_GDE", "FIELD pressure_hpa=" + lastRawLocation.opt("pressure_hpa"));
                Log.d("KTO_GDE", "FIELD barometer_available=" + lastRawLocation.opt("barometer_available"));
                Log.d("KTO_GDE", "FIELD recorded_at=" + lastRawLocation.opt("recorded_at"));
            }

            Log.d("KTO_GDE", "locations count=" + locationsArray.length());

            long todayStartEpochMs = ApiClient.startOfDay(System.currentTimeMillis());

            long todayEndEpochMs = System.currentTimeMillis();

            // The window intersects today when it ends at or after the start of the day and begins
            // no later than now; a window that ends yesterday evening gives false. This only
            // affects logging.
            boolean intersectsToday = toMillis >= todayStartEpochMs
                    && fromMillis <= todayEndEpochMs;

            if (intersectsToday) {
                Log.d(
                        "KTO_GDE",
                        "TODAY ROUTE SERVER POINTS="
                                + locationsArray.length()
                                + " from="
                                + dateFrom
                                + " to="
                                + dateTo
                );
            }

            List<Point> points = new ArrayList<>();
            List<LocationHistoryItem> historyItems = new ArrayList<>();

            for (int i = 0; i < locationsArray.length(); i++) {
                JSONObject location = locationsArray.getJSONObject(i);
                // Point.fromLngLat takes longitude before latitude; a record missing either field
                // makes getDouble throw and fails the whole fetch through onError.
                Point point = Point.fromLngLat(
                        location.getDouble("longitude"),
                        location.getDouble("latitude")
                );
                points.add(point);
                // Missing accuracy, battery and speed become 0.0, and a missing recorded_at
                // becomes an empty string.
                historyItems.add(new LocationHistoryItem(
                        point,
                        location.optDouble("accuracy", 0.0),
                        location.optDouble("battery", 0.0),
                        // the service uploads m/s; the record keeps km/h, the unit its labels show
                        location.optDouble("speed", 0.0) * 3.6,
                        Objects.requireNonNull(location.optString("recorded_at", "")),
                        ApiClient.optNullableDouble("gps_altitude_m", location),
                        ApiClient.optNullableDouble("barometric_altitude_m", location),
                        ApiClient.optNullableDouble("relative_altitude_change_m", location),
                        ApiClient.optNullableDouble("pressure_hpa", location),
                        ApiClient.optBoolean("barometer_available", location)
                ));
            }

            if (!historyItems.isEmpty()) {
                // The last record in response order is treated as the latest, and only records at
                // most five minutes older than it are kept.
                LocationHistoryItem latest = (LocationHistoryItem) CollectionsKt.last(historyItems);
                long latestMs = ApiClient.toEpochMillis(latest.recordedAt);
                // For example, a latest time of 12:10:00 gives a cutoff of 12:05:00, and items at
                // or after the cutoff stay.
                long fiveMinutesBeforeLatestMs = latestMs - 5L * 60L * 1000L;
                List<LocationHistoryItem> recentItems = new ArrayList<>();
                for (LocationHistoryItem item : historyItems) {
                    long itemMs = ApiClient.toEpochMillis(item.recordedAt);
                    if (itemMs >= fiveMinutesBeforeLatestMs) {
                        recentItems.add(item);
                    }
                }

                // Sums the distances between consecutive recent points computed by
                // Location.distanceBetween on the WGS84 ellipsoid; with fewer than two points the
                // total stays at 0.
                double distanceMeters = 0.0;
                if (recentItems.size() >= 2) {
                    for (int i = 1; i < recentItems.size(); i++) {
                        Point previous = recentItems.get(i - 1).point;
                        Point current = recentItems.get(i).point;
                        float[] segmentDistance = new float[1];
                        Location.distanceBetween(previous.latitude(), previous.longitude(), current.latitude(), current.longitude(), segmentDistance);
                        distanceMeters += segmentDistance[0];
                    }
                }
                // distance over the last five minutes, scaled to km/h
                double averageSpeedKmh = recentItems.size() >= 2
                        ? (distanceMeters / 1000.0) * 12.0
                        : 0.0;
                // Rounds to one decimal: 234.5 m gives 0.2345 * 12 = 2.814 km/h, logged as 2.8.
                averageSpeedKmh = Math.rint(averageSpeedKmh * 10.0) / 10.0;
                Log.d("KTO_GDE", "LATEST averageSpeed5min=" + averageSpeedKmh + " км/ч");
                Log.d("KTO_GDE", "LATEST accuracy=" + latest.accuracy);
                Log.d("KTO_GDE", "LATEST battery=" + latest.battery);
                Log.d("KTO_GDE", "LATEST speed=" + latest.speed);
                Log.d("KTO_GDE", "LATEST recordedAt=" + latest.recordedAt);

                // Posted before the track is built, so the listener runs on the main thread before
                // onSuccess; if a later step throws, this post has already happened.
                new Handler(Looper.getMainLooper()).post(new ValueReporter(listener, latest, averageSpeedKmh));
            }

            Log.d("KTO_GDE", "points count=" + points.size());

            // processing covers only buildTrack; total runs from the start of run() to the end of
            // buildTrack.
            long processingStartTimeMs = SystemClock.elapsedRealtime();
            TrackData trackData = ApiClient.buildTrack(historyItems);
            long parseTimeMs = SystemClock.elapsedRealtime();

            Log.d("KTO_GDE", "HISTORY TIMING total=" + (parseTimeMs - historyStartTimeMs)
                    + "ms, processing=" + (parseTimeMs - processingStartTimeMs)
                    + "ms, records=" + historyItems.size());

            // Passes the built track and historyItems sorted by PointComparator(3) into
            // TrackData.copyWith; the remaining arguments are given as they stand.
            TrackData result = TrackData.copyWith(trackData, null, null, CollectionsKt.sortedWith(historyItems, new PointComparator(3)), 47);

            new Handler(Looper.getMainLooper()).post(new ResultDispatcher(onSuccess, 10, result));
        } catch (Exception e) {
            // Exceptions from URL building, I/O, HTTP status or JSON parsing all reach onError on
            // the main thread, and onSuccess is then not posted.
            new Handler(Looper.getMainLooper()).post(new ErrorNotifier(onError, e, 5));
        }
    }
}
