/*
 * Pairs a label string with a district that may be null.
 */
package ru.welbevio.app

data class WeatherPlace(
    val label: String,
    val district: String?,
)
