package ru.welbevio.app

import androidx.compose.ui.graphics.Color

/**
 * Nullable flags and counts default to null rather than false or zero, so an unreported value
 * stays distinct from a reported negative one. Latitude and longitude are both null until a
 * position is set, and canSuperRing alone defaults to false.
 */
internal data class DemoFamilyMember(
    val name: String,
    val place: String,
    val updated: String,
    val battery: Int,
    val movement: String,
    val accent: Color,
    val avatar: String,
    val connected: Boolean,
    val deviceUid: String = "",
    val latitude: Double? = null,
    val longitude: Double? = null,
    val speedKmh: Int = 0,
    val recordedAt: String = "",
    val heartbeatRecordedAt: String = "",
    val appVersion: String = "",
    val appActive: Boolean? = null,
    val lastPhoneActivityAt: String = "",
    val lastUnlockAt: String = "",
    val lastMotionAt: String = "",
    val lastAppOpenAt: String = "",
    val internetAvailable: Boolean? = null,
    val networkType: String = "",
    val locationEnabled: Boolean? = null,
    val locationTransmitting: Boolean? = null,
    val backgroundRestricted: Boolean? = null,
    val charging: Boolean? = null,
    val batteryRemainingMinutes: Int? = null,
    val stepsToday: Int? = null,
    val stepsAvailable: Boolean? = null,
    val activeCaloriesToday: Int? = null,
    val canSeeLocation: Boolean? = null,
    val canSeeHistory: Boolean? = null,
    val canSeeOnline: Boolean? = null,
    val canSeeBattery: Boolean? = null,
    val canSuperRing: Boolean = false
)
