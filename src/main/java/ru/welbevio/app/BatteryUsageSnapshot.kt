package ru.welbevio.app

/**
 * Battery usage since [trackingStartedAtMs]: the device's own measured discharge, the time spent
 * in foreground and background, and the per-category estimates, largest first.
 */
data class BatteryUsageSnapshot(
    val trackingStartedAtMs: Long,
    val deviceMeasuredMah: Double,
    val deviceMeasuredPercent: Int,
    val foregroundMs: Long,
    val backgroundMs: Long,
    val items: List<BatteryUsageItem>,
)
