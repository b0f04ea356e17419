/*
 * Drives two of the app's task objects directly, with no screen, against the server held by
 * SignedIn. SettingsSaveCoroutine loads members and groups into Compose state holders, and
 * GroupListContent renames a group. Each test first registers devices and groups on the server,
 * then builds a task with the states it writes into. It waits until those states, prefs or the
 * server log show the outcome.
 */
package ru.welbevio.app

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.FamilyMemberResponse
import unnamed.GroupListContent
import unnamed.ServerFamilyGroup
import unnamed.SettingsSaveCoroutine

/** Loading the groups and renaming one, run through the app's own task classes against the replacement. */
@RunWith(RobolectricTestRunner::class)
class PeopleRulesTest {
    @get:Rule(order = 0)
    val signedIn = SignedIn(login = null)
    /**
     * The server is read once when the class is built; every test registers its devices and groups
     * through it.
     */
    private val server = signedIn.server

    @Test
    fun loadingFallsBackToTheFirstGroupAndLeavesThisDeviceAloneWithoutGroupsOrWithAWrongToken() {
        val anna = server.register("anna", "Анна")
        val boris = server.register("boris", "Борис")
        val family = server.group(anna, boris, name = "Семья")
        server.group(anna, name = "Работа")
        // The states are untyped, so the assertions below cast their values.
        val members = mutableStateOf<Any?>(emptyList<Any>())
        val groups = mutableStateOf<Any?>(emptyList<Any>())
        val loaded = mutableStateOf<Any?>(false)
        val activeUid = mutableStateOf<Any?>("")
        val activeName = mutableStateOf<Any?>("")
        // Clears every state so nothing from an earlier run can satisfy an assertion, and seeds
        // activeUid with the group the device believes is active. It then runs the task on the
        // test thread and waits for loaded to turn true.
        fun load(token: String, ownUid: String, active: String) {
            members.value = emptyList<Any>()
            groups.value = emptyList<Any>()
            loaded.value = false
            activeUid.value = active
            val task = SettingsSaveCoroutine(token, ownUid, app, members, loaded, activeUid, groups, prefs, activeName, null)
            @Suppress("UNCHECKED_CAST")
            runBlocking { (task as suspend CoroutineScope.() -> Unit)(this) }
            // Returning from the body does not end the wait: loaded must also read true.
            waitFor("the task's result") { loaded.value == true }
        }
        fun uids() = (members.value as List<*>).map { (it as FamilyMemberResponse).deviceUid }

        // Борис has a profile photo: it is kept on this device with its version
        server.groups.profilePhotos[boris.deviceUid] = byteArrayOf(1, 2, 3)
        server.groups.profilePhotoVersions[boris.deviceUid] = 7L
        // an active group this device is no longer in: the first group becomes the active one
        load(anna.deviceToken, anna.deviceUid, "GONE")
        // The copied photo version, 7, shows the photo was stored.
        waitFor("the task's result") { prefs.getLong("participant_photo_version_${boris.deviceUid}", 0) == 7L }
        assertEquals(listOf<Byte>(1, 2, 3), unnamed.MapUtils.memberImageFile(app, boris.deviceUid).readBytes().toList())
        assertEquals(family, activeUid.value)
        assertEquals("Семья", prefs.getString("active_group_name", ""))
        // Only the active group's members, in the order the server added them.
        assertEquals(listOf(anna.deviceUid, boris.deviceUid), uids())
        assertEquals(listOf("Семья", "Работа"), (groups.value as List<*>).map { (it as ServerFamilyGroup).name })

        // Clara belongs to no group.
        val clara = server.register("clara", "Клара")
        load(clara.deviceToken, clara.deviceUid, "")
        // With no group, the list still holds the device's own entry.
        assertEquals(listOf(clara.deviceUid), uids())
        assertEquals(emptyList<Any>(), groups.value)
        assertEquals("", activeUid.value)

        // A token the server refuses leaves the same single entry.
        load("not-a-token", clara.deviceUid, "")
        assertEquals(listOf(clara.deviceUid), uids())

        // An empty token leaves members empty, yet loaded still becomes true, so a waiter on it
        // ends.
        load("", clara.deviceUid, "")
        assertEquals(emptyList<Any>(), members.value)
        assertEquals(true, loaded.value)
    }

    @Test
    fun aGroupNameIsTrimmedToFortyCharactersAndABlankOneIsNotSent() {
        val anna = server.register("anna", "Анна")
        val family = server.group(anna, name = "Семья")
        // The group is stored as active, so a rename must also update active_group_name.
        prefs.edit().putString("active_group_uid", family).putString("active_group_name", "Семья").commit()
        val group = ServerFamilyGroup(family, "Семья", 0)
        val groups = mutableStateOf<Any?>(listOf(group))
        val dialog = mutableStateOf<Any?>(group)
        val activeName = mutableStateOf<Any?>("Семья")
        val rename = GroupListContent(anna.deviceToken, prefs, app, groups, dialog, activeName, 3)
        // A name of spaces only is refused before any request.
        rename.invoke(group, "   ")
        // A refused rename gives nothing to wait for, so the test sleeps briefly and drains the
        // main looper before checking that no /rename request reached the log.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(server.log.any { it.endsWith("/rename") })
        // The dialog stays open after a refused name.
        assertEquals(group, dialog.value)

        // 50 letters with spaces around them: trimmed first, then cut to the first 40.
        rename.invoke(group, "  " + "Д".repeat(50) + "  ")
        // The dialog closing marks the end of the rename.
        waitFor("the task's result") { dialog.value == null }
        val forty = "Д".repeat(40)
        assertEquals(forty, server.groups.group(family).name)
        // The local group list, the active name and prefs all take the cut name.
        assertEquals(listOf(ServerFamilyGroup(family, forty, 0)), groups.value)
        assertEquals(forty, activeName.value)
        assertEquals(forty, prefs.getString("active_group_name", ""))
    }
}
