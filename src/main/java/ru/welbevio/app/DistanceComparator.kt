/*
 * Extends an existing ranked-place ordering with proximity to a fixed origin. It consults the
 * distance only when the previous comparator reports a tie, and then puts the nearer place first.
 */
package ru.welbevio.app

import kotlin.math.cos

private class DistanceComparator(
        private val previous: Comparator<OfflinePlaceDirectoryManager.RankedPlace>,
        private val originLat: Double,
        private val originLon: Double
    ) : Comparator<OfflinePlaceDirectoryManager.RankedPlace> {
        override fun compare(
            a: OfflinePlaceDirectoryManager.RankedPlace,
            b: OfflinePlaceDirectoryManager.RankedPlace
        ): Int {
            val previousCompare = previous.compare(a, b)
            if (previousCompare != 0) return previousCompare
            return distanceScore(a).compareTo(distanceScore(b))
        }

        // Squared equirectangular distance to the origin
        private fun distanceScore(place: OfflinePlaceDirectoryManager.RankedPlace): Double {
            val dLat = place.place.latitude - originLat
            // Longitude difference is scaled by cos(origin latitude) because east-west degrees
            // shrink away from the equator; at latitude 60, a one-degree gap counts as 0.5.
            val dLon = (place.place.longitude - originLon) * cos(Math.toRadians(originLat))
            // The square root is skipped because it would not change the ordering.
            return dLat * dLat + dLon * dLon
        }
    }
