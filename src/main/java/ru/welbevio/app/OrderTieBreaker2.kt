/*
 * Refines a previous ranked-place comparator. Ties left by it are broken by comparing the order
 * field, lower values sorting earlier; non-ties pass through unchanged.
 */
package ru.welbevio.app

private class OrderTieBreaker2(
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
