/*
 * An item function that ignores its argument and returns null for every item.
 */
package ru.welbevio.app

private object NullItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
