/*
 * Immutable record of a directory section: its title, subtitle, group name and entry strings.
 */
package ru.welbevio.app

internal data class DirectoryArea(
    val title: String,
    val subtitle: String,
    val group: String,
    val entries: List<String>
)
