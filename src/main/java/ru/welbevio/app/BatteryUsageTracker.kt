/*
 * Accumulates estimated battery use per feature category, plus measured device discharge, in a
 * private SharedPreferences file. start schedules a main-thread loop that calls sample every 15
 * seconds. Each sample adds the elapsed time to a foreground or background total, adds time-based
 * mAh estimates for each activity flag the setters have raised, and, while not charging, adds the
 * fall in charge counter and percent since the previous sample. recordNetworkOperation adds a
 * fixed small estimate per request to a category chosen from the address. snapshot reads the
 * categories back sorted by estimate, and reset clears the file and takes fresh baseline readings.
 */
package ru.welbevio.app

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import java.util.Locale

import unnamed.CoreUtils

object BatteryUsageTracker {

    private const val PREFS_NAME = "kto_gde_battery_usage_v1"
    private const val SAMPLE_INTERVAL_MS = 15_000L

    private val handler = Handler(Looper.getMainLooper())

    @Volatile
    private var started: Boolean = false

    @Volatile
    private var serviceActive: Boolean = false

    @Volatile
    private var locationActive: Boolean = false

    @Volatile
    private var locationIdle: Boolean = false

    @Volatile
    private var sensorsActive: Boolean = false

    @Volatile
    private var superCallActive: Boolean = false

    /**
     * Baselines from the previous sample; -1 marks a charge counter or percent that could not be
     * read.
     */
    private var lastSampleElapsedRealtime: Long = 0L
    private var lastChargeCounterUah: Long = -1L
    private var lastBatteryPercent: Int = -1

    /**
     * The unsynchronized check on the volatile flag is a fast path; the second check inside the
     * lock stops two concurrent callers from both scheduling the loop.
     */
    fun start(context: Context) {
        if (started) return

        synchronized(this) {
            if (started) return

            started = true

            val appContext = context.applicationContext
            val prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

            // started_at is written only when absent, so a later process start keeps the existing
            // tracking period.
            if (prefs.getLong("started_at", 0L) <= 0L) {
                prefs.edit()
                    .putLong("started_at", System.currentTimeMillis())
                    .apply()
            }

            // Baselines are read here so the first sample measures from start rather than from
            // zero.
            lastSampleElapsedRealtime = SystemClock.elapsedRealtime()
            lastChargeCounterUah = currentChargeCounterUah(appContext)
            lastBatteryPercent = currentBatteryPercent(appContext)

            handler.postDelayed(
                object : Runnable {
                    override fun run() {
                        try {
                            sample(appContext)
                            NightDiagnostics.recordIfDue(appContext)
                        } catch (_: Exception) {
                        } finally {
                            // Rescheduling in finally keeps the loop running even when sample or
                            // recordIfDue throws, since the exception is swallowed above.
                            handler.postDelayed(this, SAMPLE_INTERVAL_MS)
                        }
                    }
                },
                SAMPLE_INTERVAL_MS
            )
        }
    }

    fun setServiceActive(active: Boolean) {
        serviceActive = active
    }

    fun setLocationActive(active: Boolean) {
        locationActive = active

        // Turning location off also clears idle, so the next activation is estimated at the GPS
        // rate until setLocationIdle(true) is called again.
        if (!active) {
            locationIdle = false
        }
    }

    fun setLocationIdle(idle: Boolean) {
        locationIdle = idle
    }

    fun setSensorsActive(active: Boolean) {
        sensorsActive = active
    }

    fun setSuperCallActive(active: Boolean) {
        superCallActive = active
    }

    /**
     * The first matching substring wins, so order matters: an address containing "/location" is
     * labeled as location transfer unless it also contains "/device/heartbeat". Each call adds one
     * operation and 0.0015 mAh, stored as 1500 micro-mAh. Labels that match those used in sample
     * merge into the same category.
     */
    fun recordNetworkOperation(context: Context, address: String) {
        val lower = address.lowercase(Locale.ROOT)

        val name = when {
            lower.contains("/device/heartbeat") -> "Heartbeat"
            lower.contains("/location") -> "Передача геопозиции"
            lower.contains("/background-events/") -> "Ожидание звонков"
            lower.contains("/audio-call/") -> "Аудиозвонки"
            lower.contains("/video-call/") -> "Видеозвонки"
            lower.contains("/supercall/") -> "Суперзвонок"
            lower.contains("/direct-chat/") || lower.contains("/chat/") -> "Чаты"
            lower.contains("/notifications") || lower.contains("/notification-settings") -> "Уведомления"
            else -> "Сеть / сервер"
        }

        addUsage(
            context = context,
            name = name,
            operations = 1L,
            estimatedMah = 0.0015
        )
    }

    fun snapshot(context: Context): BatteryUsageSnapshot {
        val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val all = prefs.all

        val items = mutableListOf<BatteryUsageItem>()

        for ((rawKey, rawValue) in all) {
            if (!rawKey.startsWith("name_")) continue

            // Only entries whose value is a non-blank string are treated as category names; the
            // remaining counters are looked up through the hash key after the prefix.
            val name = rawValue as? String ?: continue
            if (name.isBlank()) continue

            val key = rawKey.removePrefix("name_")
            val durationMs = prefs.getLong("duration_$key", 0L)
            val operations = prefs.getLong("operations_$key", 0L)
            // Converts stored micro-mAh back to mAh, e.g. 1500 becomes 0.0015.
            val estimatedMah = prefs.getLong("mah_micro_$key", 0L) / 1_000_000.0

            // Categories whose counters are all zero or missing are left out of the result.
            if (durationMs <= 0L && operations <= 0L && estimatedMah <= 0.0) {
                continue
            }

            items += BatteryUsageItem(
                name = name,
                durationMs = durationMs,
                operations = operations,
                estimatedMah = estimatedMah
            )
        }

        // deviceMeasuredMah converts µAh to mAh, e.g. 250000 µAh gives 250.0. If started_at is
        // missing, the current time is reported.
        return BatteryUsageSnapshot(
            trackingStartedAtMs = prefs.getLong("started_at", System.currentTimeMillis()),
            deviceMeasuredMah = prefs.getLong("device_discharge_uah", 0L) / 1000.0,
            deviceMeasuredPercent = prefs.getInt("device_percent_drop", 0).coerceAtLeast(0),
            foregroundMs = prefs.getLong("foreground_ms", 0L).coerceAtLeast(0L),
            backgroundMs = prefs.getLong("background_ms", 0L).coerceAtLeast(0L),
            items = items.sortedByDescending { it.estimatedMah }
        )
    }

    fun reset(context: Context) {
        val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        // Clearing and writing the new started_at in one edit leaves no moment where the period
        // start is absent.
        prefs.edit()
            .clear()
            .putLong("started_at", System.currentTimeMillis())
            .apply()

        // The in-memory baselines are reset as well, so the next sample does not count a drop
        // across the reset.
        lastSampleElapsedRealtime = SystemClock.elapsedRealtime()

        val appContext = context.applicationContext
        lastChargeCounterUah = currentChargeCounterUah(appContext)
        lastBatteryPercent = currentBatteryPercent(appContext)
    }

    private fun sample(context: Context) {
        val appContext = context.applicationContext
        val nowElapsed = SystemClock.elapsedRealtime()

        // elapsedRealtime includes deep sleep, and the delta is clamped to 0..60000 ms. For
        // example, a 5-minute gap between runs credits only 60000 ms, and the first sample after a
        // zero baseline credits nothing.
        val deltaMs = if (lastSampleElapsedRealtime > 0L) {
            (nowElapsed - lastSampleElapsedRealtime).coerceIn(0L, 60_000L)
        } else {
            0L
        }

        lastSampleElapsedRealtime = nowElapsed

        if (deltaMs > 0L) {
            val prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            val appInForeground = CoreUtils.appInForeground
            // The whole delta goes to one bucket, chosen by the foreground state at the moment of
            // sampling.
            val stateKey = if (appInForeground) "foreground_ms" else "background_ms"

            prefs.edit()
                .putLong(stateKey, prefs.getLong(stateKey, 0L) + deltaMs)
                .apply()

            // The flags are independent, so several categories can accrue the same interval, and
            // the item durations can sum to more than wall time.
            if (serviceActive) {
                addTimedEstimate(appContext, "Фоновая служба", deltaMs, 4.0)
            }

            if (locationActive) {
                if (locationIdle) {
                    addTimedEstimate(appContext, "Геолокация — режим покоя", deltaMs, 5.0)
                } else {
                    // The GPS current depends on the configured power profile level, not a fixed
                    // value.
                    addTimedEstimate(appContext, "Геолокация / GPS", deltaMs, powerProfileGpsCurrentMa(appContext))
                }
            }

            if (sensorsActive) {
                addTimedEstimate(appContext, "Датчики", deltaMs, 2.0)
            }

            if (superCallActive) {
                addTimedEstimate(appContext, "Суперзвонок", deltaMs, 80.0)
            }

            if (appInForeground) {
                addTimedEstimate(appContext, "Интерфейс приложения", deltaMs, 8.0)

                val screen = CoreUtils.startLabel.trim().lowercase(Locale.ROOT)
                val mapTracking = ActiveMapTrafficAttribution.categoryAddress

                // Map usage is charged when a map traffic address is set or the current screen
                // label is the map screen, even if both hold.
                if (!mapTracking.isNullOrBlank() || screen == "карта") {
                    addTimedEstimate(appContext, "Карты и треки", deltaMs, 22.0)
                }

                if (screen == "аудиозвонок" || screen == "позвонить") {
                    addTimedEstimate(appContext, "Аудиозвонки", deltaMs, 35.0)
                }

                if (screen == "видеозвонок") {
                    addTimedEstimate(appContext, "Видеозвонки", deltaMs, 100.0)
                }
            }
        }

        val prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        // Restores started_at if the key has gone missing since start, for example after the file
        // was cleared.
        if (prefs.getLong("started_at", 0L) <= 0L) {
            prefs.edit()
                .putLong("started_at", System.currentTimeMillis())
                .apply()
        }

        val charging = isCharging(appContext)
        val chargeCounterUah = currentChargeCounterUah(appContext)
        val batteryPercent = currentBatteryPercent(appContext)

        // Discharge is counted only when not charging. The baselines below are still updated while
        // charging, so charge gained during charging is never later counted as a drop.
        if (!charging) {
            val previousCounter = lastChargeCounterUah

            // Both readings must be valid (positive) and the counter must have fallen; a rise is
            // ignored.
            if (previousCounter > 0L && chargeCounterUah > 0L && chargeCounterUah < previousCounter) {
                val dischargeUah = previousCounter - chargeCounterUah

                // A single-sample fall larger than 250000 µAh is not added.
                if (dischargeUah in 1L..250_000L) {
                    prefs.edit()
                        .putLong("device_discharge_uah", prefs.getLong("device_discharge_uah", 0L) + dischargeUah)
                        .apply()
                }
            }

            // A fall from 80 to 79 adds 1. A -1 baseline or reading fails the range check and adds
            // nothing.
            if (
                lastBatteryPercent in 0..100 &&
                batteryPercent in 0..100 &&
                batteryPercent < lastBatteryPercent
            ) {
                prefs.edit()
                    .putInt(
                        "device_percent_drop",
                        prefs.getInt("device_percent_drop", 0) + (lastBatteryPercent - batteryPercent)
                    )
                    .apply()
            }
        }

        lastChargeCounterUah = chargeCounterUah
        lastBatteryPercent = batteryPercent
    }

    private fun addTimedEstimate(
        context: Context,
        name: String,
        deltaMs: Long,
        assumedCurrentMa: Double
    ) {
        if (deltaMs <= 0L) return

        // mAh = mA × ms / 3,600,000; for example, 4 mA over 15000 ms gives about 0.0167 mAh.
        val estimatedMah = assumedCurrentMa.coerceAtLeast(0.0) * deltaMs.toDouble() / 3_600_000.0

        addUsage(
            context = context,
            name = name,
            durationMs = deltaMs,
            estimatedMah = estimatedMah
        )
    }

    /**
     * Synchronized on the object so the read-then-write of a category's counters is not
     * interleaved between concurrent callers.
     */
    @Synchronized
    private fun addUsage(
        context: Context,
        name: String,
        durationMs: Long = 0L,
        operations: Long = 0L,
        estimatedMah: Double = 0.0
    ) {
        // Returning early on all-zero input avoids creating a name entry for an empty category.
        if (durationMs <= 0L && operations <= 0L && estimatedMah <= 0.0) {
            return
        }

        val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // The key is the name's hash code, so the same label always reaches the same counters,
        // whichever method records it.
        val key = categoryKey(name)

        val currentDuration = prefs.getLong("duration_$key", 0L)
        val currentOperations = prefs.getLong("operations_$key", 0L)
        val currentMicroMah = prefs.getLong("mah_micro_$key", 0L)

        // Energy is stored as whole micro-mAh to keep it in a Long preference.
        val deltaMicroMah = kotlin.math.round(estimatedMah.coerceAtLeast(0.0) * 1_000_000.0).toLong()

        prefs.edit()
            .putString("name_$key", name)
            .putLong("duration_$key", (currentDuration + durationMs.coerceAtLeast(0L)))
            .putLong("operations_$key", (currentOperations + operations.coerceAtLeast(0L)))
            .putLong("mah_micro_$key", (currentMicroMah + deltaMicroMah.coerceAtLeast(0L)))
            .apply()
    }

    private fun isCharging(context: Context): Boolean {
        return try {
            // Passing a null receiver returns the last sticky battery broadcast without
            // registering anything.
            val battery = context.registerReceiver(
                null,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )

            val status = battery?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1

            // A full battery counts as charging, so no discharge is recorded while it stays full.
            status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL
        } catch (_: Exception) {
            false
        }
    }

    private fun currentChargeCounterUah(context: Context): Long {
        return try {
            val manager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            val value = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER).toLong()

            // Readings outside 1000..50,000,000 µAh become -1, which the positive-value checks in
            // sample skip.
            if (value in 1_000L..50_000_000L) {
                value
            } else {
                -1L
            }
        } catch (_: Exception) {
            -1L
        }
    }

    private fun currentBatteryPercent(context: Context): Int {
        return try {
            val manager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            // A failed read returns -1, which the 0..100 range checks in sample exclude.
            manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY).coerceIn(0, 100)
        } catch (_: Exception) {
            -1
        }
    }

    private fun categoryKey(name: String): String {
        return name.hashCode().toString()
    }

    private fun powerProfileGpsCurrentMa(context: Context): Double {
        // The level comes from a separate preferences file, defaults to 3 and is clamped to 1..5.
        // Level 3 falls into the default branch at 35 mA, and a higher level assumes less current.
        val level = context.getSharedPreferences("kto_gde", Context.MODE_PRIVATE)
            .getInt("power_profile_level", 3)
            .coerceIn(1, 5)

        return when (level) {
            1 -> 70.0
            2 -> 55.0
            4 -> 22.0
            5 -> 14.0
            else -> 35.0
        }
    }
}
