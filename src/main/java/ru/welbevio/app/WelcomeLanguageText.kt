/*
 * Bundles three display strings, title, hint and next, into one comparable value.
 */
package ru.welbevio.app

internal data class WelcomeLanguageText(
    val title: String,
    val hint: String,
    val next: String,
)
