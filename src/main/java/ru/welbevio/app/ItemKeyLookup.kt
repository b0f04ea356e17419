/*
 * Turns an item index into a key by applying the key function to that list element.
 */
package ru.welbevio.app

class ItemKeyLookup(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
