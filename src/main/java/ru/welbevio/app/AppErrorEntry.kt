/*
 * Immutable record of one app error: its code, title, details and creation time in milliseconds.
 */
package ru.welbevio.app

data class AppErrorEntry(
    val code: String,
    val title: String,
    val details: String,
    val createdAtMillis: Long,
)
