package ru.welbevio.app

/** One support request in the history of the user's appeals. */
internal data class SupportHistoryItem(val requestId: String)
