/*
 * Holds a named coordinate pair, with a category that defaults to empty.
 */
package ru.welbevio.app

private data class OnlinePlaceResult(
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val category: String = ""
)
