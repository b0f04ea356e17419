/*
 * Wraps a previous ranked-place comparator and, only when it returns zero, orders by the order
 * field ascending. Among otherwise equal places, smaller order values therefore come first.
 */
package ru.welbevio.app

private class OrderTieBreaker(
        private val previous: Comparator<OfflinePlaceDirectoryManager.RankedPlace>
    ) : Comparator<OfflinePlaceDirectoryManager.RankedPlace> {
        override fun compare(
            a: OfflinePlaceDirectoryManager.RankedPlace,
            b: OfflinePlaceDirectoryManager.RankedPlace
        ): Int {
            val previousCompare = previous.compare(a, b)
            if (previousCompare != 0) return previousCompare
            return a.order.compareTo(b.order)
        }
    }
