package ru.welbevio.app

import android.content.Context

/**
 * A UI text in the interface language chosen in settings (`kto_gde` / `interface_language`, the
 * language's own name; "Русский" by default). The texts are written in Russian; for another
 * language the known translation is used, and a text without one is shown as written.
 */
internal fun uiText(context: Context, text: String): String {
    val language = context.getSharedPreferences("kto_gde", Context.MODE_PRIVATE)
        .getString("interface_language", "Русский") ?: "Русский"
    return UI_TRANSLATIONS[language]?.get(text) ?: text
}

private val UI_TRANSLATIONS: Map<String, Map<String, String>> = mapOf(
    "English" to mapOf("Понятно" to "Got it"),
    "中文" to mapOf("Понятно" to "知道了"),
)
