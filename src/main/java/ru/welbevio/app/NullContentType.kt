package ru.welbevio.app

/**
 * A content-type function that ignores its argument and always returns null.
 */
object NullContentType : (Any?) -> Any? {
    override fun invoke(p1: Any?) = null
}
