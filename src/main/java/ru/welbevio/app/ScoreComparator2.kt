/*
 * Compares ranked places purely by score, ascending; equal scores compare as zero.
 */
package ru.welbevio.app

private object ScoreComparator2 : Comparator<OfflinePlaceDirectoryManager.RankedPlace> {
        override fun compare(a: OfflinePlaceDirectoryManager.RankedPlace, b: OfflinePlaceDirectoryManager.RankedPlace): Int =
            a.score.compareTo(b.score)
    }
