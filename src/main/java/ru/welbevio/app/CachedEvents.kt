/*
 * Joins the cached notification-screen events with the locally stored common notification events.
 */
package ru.welbevio.app

import android.content.Context

private fun cachedEvents(context: Context) = loadNotificationScreenCache(context) + localCommonNotificationEvents(context)
