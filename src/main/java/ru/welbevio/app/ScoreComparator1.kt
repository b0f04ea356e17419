/*
 * Orders ranked places by ascending score, lowest first, with no tie-breaking of its own.
 */
package ru.welbevio.app

private object ScoreComparator : Comparator<OfflinePlaceDirectoryManager.RankedPlace> {
        override fun compare(a: OfflinePlaceDirectoryManager.RankedPlace, b: OfflinePlaceDirectoryManager.RankedPlace): Int =
            a.score.compareTo(b.score)
    }
