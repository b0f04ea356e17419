/*
 * Chains onto a previous place comparator and falls back to ascending latitude only when that
 * comparator returns zero, so on ties the smaller latitude comes first.
 */
package ru.welbevio.app

private class LatitudeTieBreaker(
        private val previous: Comparator<OfflinePlaceDirectoryManager.Place>
    ) : Comparator<OfflinePlaceDirectoryManager.Place> {
        override fun compare(a: OfflinePlaceDirectoryManager.Place, b: OfflinePlaceDirectoryManager.Place): Int {
            val previousCompare = previous.compare(a, b)
            if (previousCompare != 0) return previousCompare
            return a.latitude.compareTo(b.latitude)
        }
    }
