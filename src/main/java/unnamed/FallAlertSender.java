/*
 * Runnable that, once run, turns a fall alarm still flagged on the service into a stored pending
 * alert and starts delivery. It reads the service's fallAlarmPending flag and notification id,
 * writes three preference keys, and then reads the stored token. If the flag is already clear, run
 * has no effect, so a second run does nothing.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;

import kotlin.text.StringsKt;

import ru.welbevio.app.LocationTrackingService;

public final class FallAlertSender implements Runnable {

    public final LocationTrackingService service;

    public final SharedPreferences preferences;

    /**
     * Impact value stored with the alert as a float under the impact key.
     */
    public final float impactG;

    public FallAlertSender(LocationTrackingService locationTrackingService, SharedPreferences sharedPreferences, float f) {
        this.service = locationTrackingService;
        this.preferences = sharedPreferences;
        this.impactG = f;
    }

    @Override
    public final void run() {
        SharedPreferences sharedPreferences = this.preferences;
        float f = this.impactG;
        LocationTrackingService locationTrackingService = this.service;
        // Alert still active: drop its notification, store it as pending and send it when a token exists.
        if (locationTrackingService.fallAlarmPending) {
            // Cleared before the other steps, so a later run stops at the flag check.
            locationTrackingService.fallAlarmPending = false;
            // Cancels the notification under a null tag with the id the service holds.
            NotificationManagerCompat.from(locationTrackingService).cancel(null, locationTrackingService.fallNotificationId);
            // The pending flag, the detection time in epoch milliseconds and the impact are
            // written in one edit, which apply commits asynchronously.
            sharedPreferences.edit().putBoolean("fall_alert_pending_send_v1", true).putLong("fall_alert_detected_at_v1", System.currentTimeMillis()).putFloat("fall_alert_impact_g_v1", f).apply();
            String str = sharedPreferences.getString("token", "");
            // A null or blank token starts no thread, and the pending flag stays set in
            // preferences.
            if (!StringsKt.isBlank(str != null ? str : "")) {
                // Starts LocationPollTask with kind 0 on a new thread, so run returns without
                // waiting for it.
                new Thread(new LocationPollTask(locationTrackingService, str != null ? str : "", 0)).start();
            }
        }
    }
}
