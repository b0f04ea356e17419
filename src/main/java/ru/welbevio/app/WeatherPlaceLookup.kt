/*
 * Finds a place for the fix, trying serverWeatherPlaceName in the device language first, then
 * falling back to the local weatherPlaceName lookup.
 */
package ru.welbevio.app

import android.content.Context
import android.location.Location
import java.util.Locale

internal suspend fun findPlace(
    fix: Location,
    context: Context,
): WeatherPlace? {
    val language = Locale.getDefault().language
    return serverWeatherPlaceName(fix, language)
        ?: weatherPlaceName(context, fix)?.let { WeatherPlace(it, null) }
}
