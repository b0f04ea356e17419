/*
 * Keeps the per-group member cache in step with the server's group list. Without credentials it
 * clears the cache. Otherwise it drops groups the server no longer lists, then requests a snapshot
 * for each listed group and, on success, replaces that group's entry with converted members.
 */
package ru.welbevio.app

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import unnamed.ServerFamilyGroup

internal fun syncFamilyMembers(
    familyToken: String,
    ownDeviceUid: String,
    settingsMembersByGroup: SnapshotStateMap<String, List<DemoFamilyMember>>,
    serverGroups: MutableState<List<ServerFamilyGroup>>,
    context: Context,
    familyPrefs: SharedPreferences,
) {
    // A blank token or device uid empties the whole cache instead of leaving members from earlier
    // credentials.
    if (familyToken.isBlank() || ownDeviceUid.isBlank()) {
        settingsMembersByGroup.clear()
        return
    }
    // Drop cached members of groups the server no longer lists.
    val activeIds = serverGroups.value.map { it.groupUid }.toSet()
    // filterNot first builds a separate list, so removing entries does not change the key set
    // while it is being iterated.
    settingsMembersByGroup.keys.filterNot(activeIds::contains).forEach(settingsMembersByGroup::remove)
    serverGroups.value.forEach { group ->
        val groupUid = group.groupUid
        // Requests are independent: a failure leaves that group's previous entry as it was, and
        // successes write in whatever order their callbacks arrive.
        loadServerFamilySnapshot(
            context = context,
            token = familyToken,
            ownDeviceUid = ownDeviceUid,
            requestedGroupUid = groupUid,
            onSuccess = { snapshot ->
                settingsMembersByGroup[groupUid] = snapshot.members.mapIndexed { index, member ->
                    serverMemberToDemoMember(context, familyPrefs, member, ownDeviceUid, index)
                }
            },
            onFailure = {},
        )
    }
}
