/*
 * Wraps a member list and recomputes the connected-only list and both counts on every read,
 * without caching.
 */
package ru.welbevio.app

data class AllGroupsOnlineSnapshot(
    val members: List<AllGroupsOnlineMember>
) {
    val onlineMembers: List<AllGroupsOnlineMember>
        get() = members.filter { it.connected }

    val onlineCount: Int
        get() = onlineMembers.size

    val totalCount: Int
        get() = members.size
}
