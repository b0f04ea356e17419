/*
 * Runs as a foreground service that sends fixes from both the fused provider and the system
 * LocationManager into onLocationFix. That method filters each fix by time and by the power
 * profile's interval and distance, adds an accepted fix as a JSON payload to LocationQueue, and
 * asks scheduleQueueFlush to send the queue on one background thread. The sensor listeners write
 * the public fall, barometer and step fields, and fixPayload reads them into every payload.
 * onCreate sets things up in a fixed order and onDestroy undoes the same steps; location callbacks
 * run on the main looper.
 */
package ru.welbevio.app;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import unnamed.BackgroundTask2;
import unnamed.FallAlertSender;
import unnamed.FallStepSensorListener;
import unnamed.LocationListenerAdapter;
import unnamed.LocationPollTask;
import unnamed.LocationQueue;

/**
 * Foreground service that keeps the family informed while the app is closed. It receives fixes
 * from Play Services' fused provider and from the system LocationManager (through
 * LocationListenerAdapter), queues each accepted fix and posts the queue to the server's
 * `/location/` with the device token. The same service hosts the fall detector, the barometer and
 * the step counter (FallStepSensorListener keeps their state in the fields below) and keeps the
 * battery-usage flags of BatteryUsageTracker up to date.
 *
 * The power profile (prefs `power_profile_level`, 1..5, default 3) sets how often fixes are taken:
 * 1 is the most precise, 5 the most economical. PowerProfileSetter restarts the service to apply
 * a new level.
 */
public class LocationTrackingService extends Service {
    /** 1 while a service instance runs, 0 otherwise. */
    public static volatile int serviceState;

    /**
     * onStartCommand compares incoming intents with this action to cancel a pending fall alarm.
     */
    public final String actionFallDismiss = "ru.welbevio.app.action.FALL_DISMISS";
    public final String trackingChannelId = "kto_gde_tracking";
    public final String fallChannelId = "kto_gde_fall_alert";
    /**
     * The two notification ids differ, so cancelling the fall notification never removes the
     * ongoing tracking notification.
     */
    public final int trackingNotificationId = 64001;
    public final int fallNotificationId = 64002;
    /**
     * Runs on the main looper; fallAlarmTask is posted here, so removeCallbacks on this same
     * handler is what stops it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    // Fall detector (FallStepSensorListener kind 0)
    public long freeFallStartMs;
    public long impactTimeMs;
    public float peakImpactG;
    public int stillSamples;
    public int movingSamples;
    public boolean fallAlarmPending;
    /**
     * Cleared and unposted by dismissFallAlarm; onDestroy also removes it from the handler so it
     * cannot fire after the service is gone.
     */
    public FallAlertSender fallAlarmTask;

    // Barometer (kind 1): the reference pair is taken from the first fix with a GPS altitude
    public Float smoothedPressureHpa;
    /**
     * Stays null until a fix with altitude arrives after the first smoothed pressure reading;
     * onLocationFix then sets it together with referenceAltitudeM.
     */
    public Float referencePressureHpa;
    public Double referenceAltitudeM;
    public Double relativeAltitudeM;
    public Double barometricAltitudeM;

    // Step counter (kind 2)
    public int stepsToday;

    // Location queue (flushed by BackgroundTask2 kind 2)
    public final ScheduledExecutorService queueExecutor = Executors.newSingleThreadScheduledExecutor();
    /**
     * While true, scheduleQueueFlush returns at once, so at most one flush is scheduled or
     * running.
     */
    public final AtomicBoolean queueFlushRunning = new AtomicBoolean(false);
    public int sentTotal;
    /**
     * Measured on the SystemClock.elapsedRealtime clock and starts at 0, so the very first flush
     * has no delay.
     */
    private long nextFlushAllowedAt;

    private LocationManager locationManager;
    private LocationListenerAdapter systemListener;
    private FusedLocationProviderClient fusedClient;
    private LocationCallback fusedCallback;
    private SensorManager sensorManager;
    private final List<SensorEventListener> sensorListeners = new ArrayList<>();
    private SensorEventListener fallListener;
    private SharedPreferences.OnSharedPreferenceChangeListener prefsListener;
    /**
     * Holds only fixes that passed the filter, so dropped fixes never move the baseline for the
     * time and distance checks.
     */
    private Location lastQueuedFix;

    private SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; every read and write in this class goes through this one file.
        return getSharedPreferences("kto_gde", 0);
    }

    private String token() {
        String token = prefs().getString("token", "");
        // The null check guarantees callers get a non-null string, so they can call isEmpty or
        // trim directly.
        return token != null ? token : "";
    }

    private int powerProfileLevel() {
        // Clamps out-of-range stored values: 0 becomes 1 and 9 becomes 5, so the switches below
        // only ever see 1 to 5.
        return Math.max(1, Math.min(5, prefs().getInt("power_profile_level", 3)));
    }

    /** Minimum time between queued fixes for the current power profile. */
    private long intervalMs() {
        switch (powerProfileLevel()) {
            case 1: return 5_000L;
            case 2: return 15_000L;
            case 4: return 120_000L;
            case 5: return 300_000L;
            // Level 3 and any unlisted value fall back to 30 s.
            default: return 30_000L;
        }
    }

    /** Minimum movement that queues a fix before the interval has passed. */
    private float distanceM() {
        switch (powerProfileLevel()) {
            case 1: return 5f;
            case 2: return 10f;
            case 4: return 50f;
            case 5: return 100f;
            // Level 3 uses 25 m. Both the location requests and the filter in onLocationFix use
            // this value.
            default: return 25f;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        serviceState = 1;
        if (MainActivity.appContext == null) {
            MainActivity.appContext = getApplicationContext();
        }
        createChannels();
        // Comes after createChannels because on API 26+ the notification must point at an existing
        // channel.
        startForeground(trackingNotificationId, trackingNotification());
        BatteryUsageTracker.INSTANCE.start(this);
        BatteryUsageTracker.INSTANCE.setServiceActive(true);
        // Runs before any sensor is registered, so the step listener starts from the restored
        // count.
        restoreStepsToday();
        startLocationUpdates();
        // Registered before prefsListener, so updateFallSensor already has a sensorManager when
        // the preference changes.
        registerSensors();
        prefsListener = (sharedPreferences, key) -> {
            if ("fall_detection_enabled_v1".equals(key)) {
                updateFallSensor();
            }
        };
        // The listener is kept in a field because SharedPreferences holds registered listeners
        // only weakly; a lambda with no other reference could be collected.
        prefs().registerOnSharedPreferenceChangeListener(prefsListener);
        if (prefs().getBoolean("fall_alert_pending_send_v1", false) && !token().isEmpty()) {
            // Runs only when the pending-send flag is set and a token exists; a fresh thread keeps
            // this work off the main thread during onCreate.
            new Thread(new LocationPollTask(this, token(), 0)).start();
        }
        Log.d("LocationTrackingService", "service started, power profile " + powerProfileLevel());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && actionFallDismiss.equals(intent.getAction())) {
            dismissFallAlarm();
        }
        // START_STICKY lets the system recreate the service after it is killed, and then it may
        // deliver a null intent, which is why the intent is checked for null above.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Cleared first, so code reading serviceState sees the service as stopped while teardown
        // is still in progress.
        serviceState = 0;
        if (prefsListener != null) {
            prefs().unregisterOnSharedPreferenceChangeListener(prefsListener);
        }
        stopLocationUpdates();
        unregisterSensors();
        if (fallAlarmTask != null) {
            handler.removeCallbacks(fallAlarmTask);
        }
        // After shutdown, scheduleQueueFlush sees isShutdown and returns, so fixes arriving during
        // teardown schedule no new flush.
        queueExecutor.shutdown();
        BatteryUsageTracker.INSTANCE.setServiceActive(false);
        BatteryUsageTracker.INSTANCE.setLocationActive(false);
        BatteryUsageTracker.INSTANCE.setSensorsActive(false);
        stopForeground(true);
        super.onDestroy();
    }

    /**
     * One fix from either source (`FUSED` or `SYSTEM:<provider>`). A fix no newer than the last
     * queued one is dropped; otherwise it is queued once the profile's interval has passed or the
     * device has moved the profile's distance.
     */
    public void onLocationFix(Location location, String source) {
        Location previous = lastQueuedFix;
        // Written for every fix, including ones dropped below, so it records the last time any fix
        // arrived.
        prefs().edit().putLong("last_gps_time_v1", System.currentTimeMillis()).apply();
        // A fix with no speed counts as not idle; only a reported speed under 0.5 m/s marks the
        // location as idle.
        BatteryUsageTracker.INSTANCE.setLocationIdle(location.hasSpeed() && location.getSpeed() < 0.5f);
        if (location.hasAltitude() && smoothedPressureHpa != null && referencePressureHpa == null) {
            referencePressureHpa = smoothedPressureHpa;
            referenceAltitudeM = location.getAltitude();
        }
        if (previous != null) {
            // Rejects duplicates and older fixes. This matters because both sources deliver, so
            // the same moment can arrive twice as FUSED and as SYSTEM.
            if (location.getTime() <= previous.getTime()) {
                return;
            }
            boolean intervalPassed = location.getTime() - previous.getTime() >= intervalMs();
            // Example at level 3: previous at t=0 and this fix at t=10 s is 10000 ms, below 30000.
            // If it is 20 m away (under 25 m) it is dropped; at 30 m it is queued.
            if (!intervalPassed && previous.distanceTo(location) < distanceM()) {
                return;
            }
        }
        // A copy, so later changes to the caller's Location object cannot shift the baseline.
        lastQueuedFix = new Location(location);
        try {
            LocationQueue.add(this, fixPayload(location, source));
        } catch (Exception e) {
            Log.d("LocationTrackingService", source + " queue add error: " + e.getMessage());
            // On a failed add no flush is requested for this fix.
            return;
        }
        scheduleQueueFlush(token(), source);
    }

    private JSONObject fixPayload(Location location, String source) throws Exception {
        SharedPreferences prefs = prefs();
        // Missing readings go in as JSON null rather than being left out. recorded_at is the fix's
        // own time in ISO-8601 UTC, not the moment it was queued.
        JSONObject payload = new JSONObject()
                .put("latitude", location.getLatitude())
                .put("longitude", location.getLongitude())
                .put("accuracy", location.hasAccuracy() ? location.getAccuracy() : JSONObject.NULL)
                .put("speed", location.hasSpeed() ? location.getSpeed() : JSONObject.NULL)
                .put("gps_altitude_m", location.hasAltitude() ? location.getAltitude() : JSONObject.NULL)
                .put("barometric_altitude_m", barometricAltitudeM != null ? barometricAltitudeM : JSONObject.NULL)
                .put("relative_altitude_change_m", relativeAltitudeM != null ? relativeAltitudeM : JSONObject.NULL)
                .put("pressure_hpa", smoothedPressureHpa != null ? smoothedPressureHpa : JSONObject.NULL)
                .put("barometer_available", prefs.getBoolean("barometer_available_v1", false))
                .put("steps_today", stepsToday)
                .put("source", source)
                .put("recorded_at", Instant.ofEpochMilli(location.getTime()).toString());
        android.os.BatteryManager battery = (android.os.BatteryManager) getSystemService(BATTERY_SERVICE);
        // If no BatteryManager is available, the battery key is simply left out of the payload.
        if (battery != null) {
            payload.put("battery", battery.getIntProperty(android.os.BatteryManager.BATTERY_PROPERTY_CAPACITY));
        }
        return payload;
    }

    /**
     * Starts one queue flush on the queue thread unless one is already running. Flushes are at
     * least 15 s apart, so a queue that cannot be sent is retried at that pace.
     */
    public void scheduleQueueFlush(String token, String reason) {
        // A blank token or a shut-down executor means there is nothing to send or no thread to
        // send on.
        if (token == null || token.trim().isEmpty() || queueExecutor.isShutdown()) {
            return;
        }
        if (!queueFlushRunning.compareAndSet(false, true)) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        // Example: nextFlushAllowedAt is 0 and now is 100000, so the delay is 0 and the next slot
        // is 115000. A later call at 105000 waits 10000 ms and moves the slot to 130000.
        long delay = Math.max(0L, nextFlushAllowedAt - now);
        nextFlushAllowedAt = now + delay + 15_000L;
        try {
            queueExecutor.schedule(new BackgroundTask2(this, token, reason, 2), delay, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            // Resetting the flag is needed here because no task was queued to finish the flush;
            // otherwise every later call would return at the compareAndSet.
            queueFlushRunning.set(false);
        }
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void startLocationUpdates() {
        // onCreate is the only caller, so without permission no location updates start until the
        // service is created again.
        if (!hasLocationPermission()) {
            Log.d("LocationTrackingService", "no location permission, tracking waits");
            return;
        }
        long interval = intervalMs();
        float distance = distanceM();
        // Levels 1 and 2 ask for high accuracy; levels 3 to 5 ask for balanced power.
        int priority = powerProfileLevel() <= 2 ? Priority.PRIORITY_HIGH_ACCURACY : Priority.PRIORITY_BALANCED_POWER_ACCURACY;
        try {
            fusedClient = LocationServices.getFusedLocationProviderClient(this);
            fusedCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult result) {
                    for (Location location : result.getLocations()) {
                        onLocationFix(location, "FUSED");
                    }
                }
            };
            fusedClient.requestLocationUpdates(new LocationRequest.Builder(priority, interval).setMinUpdateDistanceMeters(distance).build(), fusedCallback, Looper.getMainLooper());
        } catch (Exception e) {
            Log.d("LocationTrackingService", "FUSED unavailable: " + e.getMessage());
            // Nulled so stopLocationUpdates skips removing a fused request that never started.
            fusedClient = null;
        }
        try {
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            systemListener = new LocationListenerAdapter(this);
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                // Only providers enabled at this moment are requested; a provider switched on
                // later is not added while the service runs.
                if (locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, interval, distance, systemListener, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            Log.d("LocationTrackingService", "SYSTEM updates refused: " + e.getMessage());
        }
        // Set after both attempts, whether or not either of them succeeded.
        BatteryUsageTracker.INSTANCE.setLocationActive(true);
    }

    private void stopLocationUpdates() {
        // The null checks cover the cases where permission was missing or the fused client failed
        // to start.
        if (fusedClient != null && fusedCallback != null) {
            fusedClient.removeLocationUpdates(fusedCallback);
        }
        if (locationManager != null && systemListener != null) {
            locationManager.removeUpdates(systemListener);
        }
        BatteryUsageTracker.INSTANCE.setLocationActive(false);
    }

    private void registerSensors() {
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        if (sensorManager == null) {
            return;
        }
        Sensor pressure = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        if (pressure == null) {
            // With no pressure sensor the flag is stored as false, which fixPayload then reports
            // as barometer_available.
            prefs().edit().putBoolean("barometer_available_v1", false).apply();
        } else {
            register(new FallStepSensorListener(this, 1), pressure, SensorManager.SENSOR_DELAY_NORMAL);
        }
        Sensor steps = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (steps != null) {
            register(new FallStepSensorListener(this, 2), steps, SensorManager.SENSOR_DELAY_NORMAL);
        }
        // Called last so it can use the sensorManager just obtained; the accelerometer depends on
        // a preference rather than on hardware alone.
        updateFallSensor();
    }

    private void register(SensorEventListener listener, Sensor sensor, int delay) {
        // Only listeners that registered successfully are tracked, so unregisterSensors and the
        // sensors-active flag reflect real registrations.
        if (sensorManager.registerListener(listener, sensor, delay)) {
            sensorListeners.add(listener);
        }
        BatteryUsageTracker.INSTANCE.setSensorsActive(!sensorListeners.isEmpty());
    }

    /** The accelerometer listens only while fall detection is switched on. */
    private void updateFallSensor() {
        if (sensorManager == null) {
            return;
        }
        boolean enabled = prefs().getBoolean("fall_detection_enabled_v1", false);
        // The null checks make repeated calls harmless. If there is no accelerometer, fallListener
        // stays null and each later enable looks for it again.
        if (enabled && fallListener == null) {
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (accelerometer != null) {
                fallListener = new FallStepSensorListener(this, 0);
                // SENSOR_DELAY_GAME samples faster than the normal rate used for the barometer and
                // the step counter.
                register(fallListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
            }
        } else if (!enabled && fallListener != null) {
            sensorManager.unregisterListener(fallListener);
            sensorListeners.remove(fallListener);
            fallListener = null;
            BatteryUsageTracker.INSTANCE.setSensorsActive(!sensorListeners.isEmpty());
        }
    }

    private void unregisterSensors() {
        if (sensorManager != null) {
            for (SensorEventListener listener : sensorListeners) {
                sensorManager.unregisterListener(listener);
            }
        }
        sensorListeners.clear();
        // Reset along with the list so the service holds no stale listener reference after
        // teardown.
        fallListener = null;
    }

    private void restoreStepsToday() {
        // Locale.US keeps the date in ASCII digits whatever the device locale is, so it matches
        // the stored day string.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        if (today.equals(prefs().getString("steps_day_v1", ""))) {
            // Only a count saved today is restored, with negative values clamped to 0; on a new
            // day stepsToday stays 0.
            stepsToday = Math.max(0, prefs().getInt("steps_today_v1", 0));
        }
    }

    /** «Я в порядке»: the pending fall alarm is cancelled before it is sent. */
    private void dismissFallAlarm() {
        fallAlarmPending = false;
        if (fallAlarmTask != null) {
            handler.removeCallbacks(fallAlarmTask);
            fallAlarmTask = null;
        }
        // Cancelled with a null tag and the fall id, which matches a notification posted under
        // that id without a tag.
        NotificationManagerCompat.from(this).cancel(null, fallNotificationId);
        Log.d("LocationTrackingService", "FALL: тревога отменена пользователем");
    }

    private void createChannels() {
        // Below API 26 there are no channels, and the builders ignore the channel ids.
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(trackingChannelId, "Передача геопозиции", NotificationManager.IMPORTANCE_LOW));
        manager.createNotificationChannel(new NotificationChannel(fallChannelId, "Датчик падения", NotificationManager.IMPORTANCE_HIGH));
    }

    private Notification trackingNotification() {
        Intent open = new Intent(this, MainActivity.class);
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE is required for PendingIntents on API 31+. FLAG_UPDATE_CURRENT refreshes
        // an existing intent with request code 64001 instead of making a second one.
        PendingIntent openIntent = PendingIntent.getActivity(this, 64001, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(this, trackingChannelId)
                .setSmallIcon(android.R.drawable.ic_menu_mylocation)
                .setContentTitle("Кто где?")
                .setContentText("Передача геопозиции включена")
                .setContentIntent(openIntent)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
    }
}
