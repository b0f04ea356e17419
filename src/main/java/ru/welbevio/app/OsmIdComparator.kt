/*
 * Sorts places by osmId text, with blank ids replaced by "~" so they land after ASCII letters and
 * digits.
 */
package ru.welbevio.app

private object OsmIdComparator : Comparator<OfflinePlaceDirectoryManager.Place> {
        override fun compare(a: OfflinePlaceDirectoryManager.Place, b: OfflinePlaceDirectoryManager.Place): Int =
            (a.osmId.ifBlank { "~" }).compareTo(b.osmId.ifBlank { "~" })
    }
