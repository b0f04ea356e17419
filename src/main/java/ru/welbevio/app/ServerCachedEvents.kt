/*
 * Returns only the cached notification-screen events, without adding the local common events.
 */
package ru.welbevio.app

import android.content.Context

private fun serverCachedEvents(context: Context) = loadNotificationScreenCache(context)
