/*
 * Turns an item index into a content type by applying the function to that list element.
 */
package ru.welbevio.app

class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * An index outside the list fails here, in the list lookup.
     */
    override fun invoke(index: Int) = contentType(items[index])
}
