/*
 * Holds one device's state across several groups; location stays null when unknown, other numbers
 * default to zero, and timestamps default to empty strings.
 */
package ru.welbevio.app

data class AllGroupsOnlineMember(
    val deviceUid: String,
    val name: String,
    val groupNames: List<String>,
    val connected: Boolean,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val battery: Int = 0,
    val speedKmh: Int = 0,
    val recordedAt: String = "",
    val heartbeatRecordedAt: String = "",
    val backgroundRestricted: Boolean? = null,
    val photoVersion: Long = 0
)
