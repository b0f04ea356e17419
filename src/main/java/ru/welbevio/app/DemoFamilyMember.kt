/*
 * Holds one family member's display text and device status as an immutable value, with a Compose
 * Color for the accent. Only the first eight parameters must be given; the rest have defaults.
 */
package ru.welbevio.app

import androidx.compose.ui.graphics.Color

data class DemoFamilyMember(
    @JvmField val name: String,
    val place: String,
    val updated: String,
    @JvmField val battery: Int,
    val movement: String,
    val accent: Color,
    val avatar: String,
    @JvmField val connected: Boolean,
    @JvmField val deviceUid: String = "",
    @JvmField val latitude: Double? = null,
    @JvmField val longitude: Double? = null,
    @JvmField val speedKmh: Int = 0,
    @JvmField val recordedAt: String = "",
    @JvmField val heartbeatRecordedAt: String = "",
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
    @JvmField val backgroundRestricted: Boolean? = null,
    val charging: Boolean? = null,
    val batteryRemainingMinutes: Int? = null,
    val stepsToday: Int? = null,
    val stepsAvailable: Boolean? = null,
    val activeCaloriesToday: Int? = null,
    val canSeeLocation: Boolean? = null,
    val canSeeHistory: Boolean? = null,
    val canSeeOnline: Boolean? = null,
    val canSeeBattery: Boolean? = null,
    @JvmField val canSuperRing: Boolean = false
)
