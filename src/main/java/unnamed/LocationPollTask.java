package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import java.time.Instant;

import org.json.JSONObject;

import ru.welbevio.app.LocationTrackingService;

/**
 * Background send for the tracking service. Kind 0 sends the pending fall alert (stored by
 * FallAlertSender) to the chosen recipient: POST /fall-detection/alert with the device token,
 * with the detection time, the impact in g and the last known position. The pending flag is
 * cleared once the server took it; after a failure it stays and the send is retried in a minute
 * while the service runs.
 */
public final class LocationPollTask implements Runnable {
    public final LocationTrackingService service;
    public final String token;
    public final int kind;

    public LocationPollTask(LocationTrackingService service, String token, int kind) {
        this.service = service;
        this.token = token;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SharedPreferences prefs = service.getSharedPreferences("kto_gde", 0);
        if (!prefs.getBoolean("fall_alert_pending_send_v1", false)) {
            return;
        }
        try {
            JSONObject body = new JSONObject()
                    .put("recipient_device_uid", prefs.getString("fall_detection_recipient_device_uid_v1", ""))
                    .put("detected_at", Instant.ofEpochMilli(prefs.getLong("fall_alert_detected_at_v1", System.currentTimeMillis())).toString())
                    .put("impact_g", (double) prefs.getFloat("fall_alert_impact_g_v1", 0f));
            android.location.LocationManager manager = (android.location.LocationManager) service.getSystemService(android.content.Context.LOCATION_SERVICE);
            android.location.Location last = null;
            try {
                last = manager.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER);
            } catch (SecurityException ignored) {
            }
            if (last != null) {
                body.put("latitude", last.getLatitude()).put("longitude", last.getLongitude());
            }
            ApiClient.post("http://203.0.113.10:8000/fall-detection/alert", body, token);
            prefs.edit().putBoolean("fall_alert_pending_send_v1", false).apply();
            Log.d("LocationTrackingService", "FALL: тревога отправлена");
        } catch (Exception e) {
            Log.d("LocationTrackingService", "FALL: тревога не отправлена: " + e.getMessage());
            if (LocationTrackingService.serviceState == 1) {
                service.handler.postDelayed(() -> new Thread(new LocationPollTask(service, token, kind)).start(), 60_000L);
            }
        }
    }
}
