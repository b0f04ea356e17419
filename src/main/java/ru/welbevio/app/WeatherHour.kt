/*
 * Holds one time entry's weather values, where only rain and wind direction may be null.
 */
package ru.welbevio.app

data class WeatherHour(
    val time: String,
    val temperature: Double,
    val humidity: Double,
    val wind: Double,
    val pressure: Double,
    val symbol: String,
    val rain: Double?,
    val windDirection: Double?,
)
