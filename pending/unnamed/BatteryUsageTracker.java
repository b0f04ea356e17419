/*
 * Estimates battery use per app feature and the whole device's discharge, and keeps the running
 * totals in one SharedPreferences file. start() records baselines and schedules a PeriodicSampler
 * on the main handler. updateUsage() credits the time since its last call to foreground or
 * background, and charges each active feature a fixed current through addUsage(). recordRequest()
 * charges a fixed cost per network request, and both paths accumulate into saveUsage() counters
 * keyed by the source label's hash. The static last* fields carry elapsed time, charge counter and
 * battery percent from one updateUsage() call to the next, and loadSummary() reads everything back
 * into a BatteryUsageSummary.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

public final class BatteryUsageTracker {
    public static final BatteryUsageTracker instance = new BatteryUsageTracker();
    private static final String PREFS_NAME = "kto_gde_battery_usage_v1";
    private static final String KEY_PREFIX_NAME = "name_";
    private static final String KEY_PREFIX_DURATION = "duration_";
    private static final String KEY_PREFIX_OPERATIONS = "operations_";
    /**
     * mAh is stored as a long in millionths of a mAh, so 0.0015 mAh is kept as 1500.
     */
    private static final String KEY_PREFIX_MAH_MICRO = "mah_micro_";
    private static final String KEY_FOREGROUND_MS = "foreground_ms";
    private static final String KEY_BACKGROUND_MS = "background_ms";
    private static final String KEY_STARTED_AT = "started_at";
    /**
     * Device discharge is summed in raw charge-counter units (µAh) and divided by 1000 in
     * loadSummary to give mAh.
     */
    private static final String KEY_DEVICE_DISCHARGE_UAH = "device_discharge_uah";
    private static final String KEY_DEVICE_PERCENT_DROP = "device_percent_drop";
    /**
     * Delay before the first PeriodicSampler run that start() posts.
     */
    private static final long SAMPLE_INTERVAL_MS = 15000L;

    /**
     * Set by start() and never cleared in this class; volatile so the unlocked first check in
     * start() sees another thread's write.
     */
    public static volatile boolean isTracking;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Activity flags read on each updateUsage() call; every flag that is set charges its source
     * for the whole interval at its own fixed current.
     */
    public static volatile boolean isGpsActive;
    public static volatile boolean isBackgroundService;
    public static volatile boolean isSensorsActive;
    public static volatile boolean isSuperCallActive;
    /**
     * Baselines from the previous sample: lastElapsedMs 0, lastChargeCounter -1 and
     * lastBatteryPercent -1 mean there is no baseline, so the first interval or drop is skipped.
     */
    public static long lastElapsedMs;
    public static long lastChargeCounter = -1L;
    public static int lastBatteryPercent = -1;

    /**
     * Adds one call's duration, operation count and mAh to the source's stored totals inside a
     * lock on the tracker, so two calls cannot interleave their read-add-write of the same keys.
     * Negative inputs add zero.
     */
    public static void saveUsage(BatteryUsageTracker tracker, Context context, String source, long durationMs, double estimatedMah, int flags) {
        // bit 4 drops the duration, bit 8 drops the operation count
        if ((flags & 4) != 0) {
            durationMs = 0L;
        }
        // addUsage passes 8, so timed samples count no operation; recordRequest passes 4, giving
        // one operation with no duration.
        long operations = (flags & 8) != 0 ? 0L : 1L;
        synchronized (tracker) {
            // With nothing to add, the write is skipped entirely, including the name key.
            if (durationMs <= 0L && operations <= 0L && estimatedMah <= 0.0) return;

            Context app = context.getApplicationContext();
            SharedPreferences sp = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            // Keys use the label's hashCode, so labels with equal hashes share one set of counters
            // and the name written last is the one loadSummary shows.
            String id = String.valueOf(source.hashCode());
            long oldDuration = sp.getLong(KEY_PREFIX_DURATION + id, 0L);
            long oldOps = sp.getLong(KEY_PREFIX_OPERATIONS + id, 0L);
            long oldMah = sp.getLong(KEY_PREFIX_MAH_MICRO + id, 0L);
            // Example: 0.14583 mAh becomes Math.rint(145833.3) = 145833 micro-mAh; a negative
            // estimate becomes 0.
            long addedMahMicro = (long) Math.rint((estimatedMah < 0.0 ? 0.0 : estimatedMah) * 1_000_000.0);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(KEY_PREFIX_NAME + id, source);
            editor.putLong(KEY_PREFIX_DURATION + id, oldDuration + Math.max(0L, durationMs));
            editor.putLong(KEY_PREFIX_OPERATIONS + id, oldOps + Math.max(0L, operations));
            editor.putLong(KEY_PREFIX_MAH_MICRO + id, oldMah + Math.max(0L, addedMahMicro));
            // apply() writes to disk asynchronously but updates the in-memory values at once, so
            // the next read under this lock already sees the new totals.
            editor.apply();
        }
    }

    /**
     * Returns the battery level from BatteryManager clamped to 0..100, or -1 if the service lookup
     * or the property read throws.
     */
    public static int getBatteryPercent(Context context) {
        try {
            BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            return AppContextHolder.clamp(bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY), 0, 100);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Reads BATTERY_PROPERTY_CHARGE_COUNTER, the remaining charge in microampere-hours, and
     * returns it only when it lies from 1,000 to 50,000,000; any other reading or an exception
     * gives -1.
     */
    public static long getBatteryCurrentMicroAmps(Context context) {
        try {
            BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            long raw = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
            if (raw >= 1_000L && raw < 50_000_001L) return raw;
        } catch (Exception ignored) {
        }
        return -1;
    }

    /**
     * Rebuilds the entries from the name_ keys: each non-blank name's id suffix locates its
     * duration, operation and micro-mAh counters, and entries whose totals are all zero are
     * dropped.
     */
    public static BatteryUsageSummary loadSummary(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        ArrayList<BatteryUsageEntry> items = new ArrayList<>();
        Map<String, ?> all = sp.getAll();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            String key = entry.getKey();
            Object valueObj = entry.getValue();
            if (!PrefixUtils.startsWith(key, KEY_PREFIX_NAME, false) || !(valueObj instanceof String)) continue;
            String name = (String) valueObj;
            if (StringUtils2.isBlank(name)) continue;
            String id = StringUtils2.removePrefix(key, KEY_PREFIX_NAME);
            long duration = sp.getLong(KEY_PREFIX_DURATION + id, 0L);
            long operations = sp.getLong(KEY_PREFIX_OPERATIONS + id, 0L);
            // Converts stored micro-mAh back to mAh, e.g. 1500 becomes 0.0015.
            double estimatedMah = sp.getLong(KEY_PREFIX_MAH_MICRO + id, 0L) / 1_000_000.0;
            if (duration <= 0L && operations <= 0L && estimatedMah <= 0.0) continue;
            items.add(new BatteryUsageEntry(name, duration, operations, estimatedMah));
        }

        // A start time that was never stored falls back to now; negative percent and time totals
        // are floored at 0.
        return new BatteryUsageSummary(
                sp.getLong(KEY_STARTED_AT, System.currentTimeMillis()),
                sp.getLong(KEY_DEVICE_DISCHARGE_UAH, 0L) / 1000.0,
                Math.max(0, sp.getInt(KEY_DEVICE_PERCENT_DROP, 0)),
                Math.max(0L, sp.getLong(KEY_FOREGROUND_MS, 0L)),
                Math.max(0L, sp.getLong(KEY_BACKGROUND_MS, 0L)),
                CollectionUtil.sorted(items, new SortComparator(7))
        );
    }

    /**
     * Converts a current and an interval into mAh as mA × ms / 3,600,000, e.g. 35 mA for 15,000 ms
     * gives 0.1458 mAh. Non-positive durations return early, and a negative current counts as 0.
     */
    public void addUsage(Context context, String source, long durationMs, double currentMa) {
        if (durationMs <= 0L) return;
        double safeCurrentMa = !(currentMa < 0.0) ? currentMa : 0.0;
        double estimatedMah = safeCurrentMa * durationMs / 3_600_000.0;
        saveUsage(this, context, source, durationMs, estimatedMah, 8);
    }

    /**
     * Charges 0.0015 mAh and one operation, with no duration, to the category of the first
     * fragment found in the lower-cased path. Checks run in order, so a path containing both
     * "/audio-call/" and "/supercall/" counts as audio calls, and unmatched paths go to the
     * generic network label.
     */
    public void recordRequest(Context context, String path) {
        String url = path.toLowerCase(Locale.ROOT);
        String source;
        if (StringUtils2.containsPart(url, "/device/heartbeat", false)) {
            source = "Heartbeat";
        } else if (StringUtils2.containsPart(url, "/location", false)) {
            source = "Передача геопозиции";
        } else if (StringUtils2.containsPart(url, "/audio-call/", false)) {
            source = "Аудиозвонки";
        } else if (StringUtils2.containsPart(url, "/supercall/", false)) {
            source = "Суперзвонок";
        } else if (StringUtils2.containsPart(url, "/direct-chat/", false) || StringUtils2.containsPart(url, "/chat/", false)) {
            source = "Чаты";
        } else if (StringUtils2.containsPart(url, "/notifications", false) || StringUtils2.containsPart(url, "/notification-settings", false)) {
            source = "Уведомления";
        } else {
            source = "Сеть / сервер";
        }
        saveUsage(this, context, source, 0, 0.0015, 4);
    }

    /**
     * Credits the time since the previous call, charges the active features, then measures device
     * discharge since the previous call and advances the baselines.
     */
    public void updateUsage(Context context) {
        Context app = context.getApplicationContext();
        long nowElapsed = SystemClock.elapsedRealtime();
        // Capped at 60,000 ms, so after a 90 s gap only 60 s is credited; with no baseline the
        // interval is 0 and only the baselines are refreshed.
        long deltaMs = lastElapsedMs > 0L ? AppContextHolder.clamp(nowElapsed - lastElapsedMs, 0L, 60000L) : 0L;
        lastElapsedMs = nowElapsed;

        if (deltaMs > 0L) {
            SharedPreferences sp = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            // CoreUtils.appInForeground decides whether the time counts as foreground or background.
            boolean foreground = CoreUtils.appInForeground;
            String durationKey = foreground ? KEY_FOREGROUND_MS : KEY_BACKGROUND_MS;
            sp.edit().putLong(durationKey, sp.getLong(durationKey, 0L) + deltaMs).apply();

            // Each set flag adds its own estimate, so features that run at the same time are
            // summed rather than split.
            if (isBackgroundService)
                addUsage(app, "Фоновая служба", deltaMs, 4.0);
            if (isGpsActive) {
                SharedPreferences settings = app.getSharedPreferences("kto_gde", Context.MODE_PRIVATE);
                // Profile 1..5 (default 3) picks the GPS current: 1→70, 2→55, 3→35, 4→22, 5→14 mA;
                // stored values outside the range are clamped first.
                int profileLevel = AppContextHolder.clamp(settings.getInt("power_profile_level", 3), 1, 5);
                addUsage(app, "Геолокация / GPS", deltaMs, profileLevel == 1 ? 70.0 : profileLevel == 2 ? 55.0 : profileLevel == 4 ? 22.0 : profileLevel == 5 ? 14.0 : 35.0);
            }
            if (isSensorsActive)
                addUsage(app, "Датчики", deltaMs, 2.0);
            if (isSuperCallActive)
                addUsage(app, "Суперзвонок", deltaMs, 80.0);

            if (foreground) {
                addUsage(app, "Интерфейс приложения", deltaMs, 8.0);

                // The trimmed, lower-cased start label is compared with fixed tab names in the
                // checks below.
                String activeTab = StringUtils2.trim(CoreUtils.startLabel).toString().toLowerCase(Locale.ROOT);
                String current = ColorFactory.current;
                // && binds tighter than ||, so maps are charged when ColorFactory.current is
                // non-blank or the tab is the map tab.
                if (current != null && !StringUtils2.isBlank(current) || activeTab.equals("карта"))
                    addUsage(app, "Карты и треки", deltaMs, 22.0);
                if (activeTab.equals("аудиозвонок") || activeTab.equals("позвонить"))
                    addUsage(app, "Аудиозвонки", deltaMs, 35.0);
                if (activeTab.equals("видеозвонок"))
                    addUsage(app, "Видеозвонки", deltaMs, 100.0);
            }
        }

        SharedPreferences sp = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Stores a start time if start() has not already set one.
        if (sp.getLong(KEY_STARTED_AT, 0L) <= 0L) {
            sp.edit().putLong(KEY_STARTED_AT, System.currentTimeMillis()).apply();
        }

        // 1. Проверяем, разряжается ли телефон
        int status = -1;
        try {
            // Registering a null receiver only returns the sticky battery broadcast; nothing stays
            // registered.
            Intent batteryStatus = app.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (batteryStatus != null) {
                status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            }
        } catch (Exception ignored) {
        }
        // An unknown status, either -1 or a failed read, counts as discharging.
        boolean discharging = status != BatteryManager.BATTERY_STATUS_CHARGING && status != BatteryManager.BATTERY_STATUS_FULL;

        // 2. Замеряем данные
        long chargeCounter = discharging ? lastChargeCounter : 0;
        // Both readings are taken on every call, so the baselines stay current even while
        // charging.
        long nowChargeCounter = getBatteryCurrentMicroAmps(app);
        int nowPercent = getBatteryPercent(app);

        // 3. Учитываем только то, что разрядилось с ПРОШЛОГО раза до СЕЙЧАС
        if (discharging) {
            // The charge must fall, e.g. 3,000,000 → 2,995,000 adds 5,000. While charging,
            // chargeCounter is 0, so nothing is added; a -1 reading on either side also skips the
            // update.
            if (chargeCounter > 0 && nowChargeCounter > 0 && nowChargeCounter < chargeCounter) {
                long dropUah = chargeCounter - nowChargeCounter;
                // A drop of 250,001 or more in one interval is discarded.
                if (dropUah >= 1L && dropUah < 250_001L) {
                    sp.edit().putLong(KEY_DEVICE_DISCHARGE_UAH, sp.getLong(KEY_DEVICE_DISCHARGE_UAH, 0L) + dropUah).apply();
                }
            }

            // Both percents must be valid and the level must fall, e.g. 80 → 78 adds 2.
            if (lastBatteryPercent >= 0 && lastBatteryPercent < 101 && nowPercent >= 0 && nowPercent < 101 && nowPercent < lastBatteryPercent) {
                sp.edit().putInt(KEY_DEVICE_PERCENT_DROP, sp.getInt(KEY_DEVICE_PERCENT_DROP, 0) + lastBatteryPercent - nowPercent).apply();
            }
        }

        // Запоминаем текущие значения для следующего цикла
        lastChargeCounter = nowChargeCounter;
        // Baselines advance even while charging, so a level gained on the charger is never counted
        // as a later drop.
        lastBatteryPercent = nowPercent;
    }

    /**
     * Runs only once: the volatile pre-check avoids locking after tracking is on, and the second
     * check under the lock stops two threads from both starting. It seeds the baselines so the
     * first update measures from this moment.
     */
    public void start(Context context) {
        if (isTracking) return;
        synchronized (this) {
            if (isTracking) return;
            isTracking = true;
            Context app = context.getApplicationContext();
            SharedPreferences sp = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            if (sp.getLong(KEY_STARTED_AT, 0L) <= 0L) {
                sp.edit().putLong(KEY_STARTED_AT, System.currentTimeMillis()).apply();
            }
            lastElapsedMs = SystemClock.elapsedRealtime();
            lastChargeCounter = getBatteryCurrentMicroAmps(app);
            lastBatteryPercent = getBatteryPercent(app);
            // Schedules the first PeriodicSampler on the main thread 15 s later with the
            // application context.
            mainHandler.postDelayed(new PeriodicSampler(1, app), SAMPLE_INTERVAL_MS);
        }
    }

}
