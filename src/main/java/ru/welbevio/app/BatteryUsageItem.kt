package ru.welbevio.app

/**
 * One battery-usage category of [BatteryUsageTracker.snapshot]: time it was active, requests it
 * made and the estimated charge it drew.
 */
data class BatteryUsageItem(
    val name: String,
    val durationMs: Long,
    val operations: Long,
    val estimatedMah: Double,
)
