package ru.welbevio.app

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.Groups
import stubserver.StubServer
import unnamed.AccentColorAction
import unnamed.AllGroupsOnlineMember
import unnamed.FamilyMemberResponse
import unnamed.GroupListContent
import unnamed.GroupsOnlineSnapshot
import unnamed.NetworkTask
import unnamed.ServerFamilyGroup
import unnamed.SettingsSaveCoroutine
import unnamed.StateUpdater

/** The rules the people jobs rest on, run through the app's own task classes against the replacement. */
@RunWith(RobolectricTestRunner::class)
class PeopleRulesTest {
    private val server = StubServer().start().install()
    private val app = PeopleFixture(server)

    @After
    fun stop() = server.stop()

    /** Lets the request threads finish and their results reach the main thread. */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("condition not met in 10 s", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    @Test
    fun joiningChecksTheCodeAndTheServerRefusesExpiredWrongAndTooManyCodes() {
        val anna = app.register("anna", "Анна")
        val boris = app.register("boris", "Борис")
        val family = app.group("Семья", anna)
        val status = mutableStateOf<Any?>("")
        val code = mutableStateOf<Any?>("")
        val connecting = mutableStateOf<Any?>(false)
        var joined: Pair<Any?, Any?>? = null
        val onJoined = { uid: Any?, name: Any? -> joined = uid to name }
        fun join(token: String, entered: String): Any? {
            code.value = entered
            AccentColorAction(token, status, code, connecting, onJoined).invoke()
            await { connecting.value == false }
            return status.value
        }
        StateUpdater(18, code, status).invoke("a1b2c3d4e5")
        assertEquals("1234", code.value)
        assertEquals("", status.value)

        assertEquals("Устройство ещё не зарегистрировано", join("", "1234"))
        assertEquals("Введите 4 цифры", join(boris.token, "123"))
        assertEquals("Введите 4 цифры", join(boris.token, "12a4"))
        assertFalse(server.log.any { it.endsWith("/family/join") })

        server.groups.invites["4321"] = Groups.Invite("4321", family, System.currentTimeMillis() - 1)
        assertEquals("Срок действия кода истёк. Попросите создать новый код.", join(boris.token, "4321"))
        server.groups.invites["8765"] = Groups.Invite("8765", family, System.currentTimeMillis() + 60_000)
        assertEquals("", join(boris.token, "8765"))
        assertEquals(family to "Семья", joined)
        assertTrue(server.groups.group(family).members.containsKey(boris.deviceUid))

        val clara = app.register("clara", "Клара")
        repeat(5) { assertEquals("Неверный код приглашения", join(clara.token, "000$it")) }
        // after five wrong codes even the right one is refused for a while
        assertEquals("Слишком много неверных попыток. Попробуйте позже.", join(clara.token, "8765"))
        assertFalse(server.groups.group(family).members.containsKey(clara.deviceUid))
    }

    @Test
    fun loadingFallsBackToTheFirstGroupAndLeavesThisDeviceAloneWithoutGroupsOrWithAWrongToken() {
        val anna = app.register("anna", "Анна")
        val boris = app.register("boris", "Борис")
        val family = app.group("Семья", anna, boris)
        app.group("Работа", anna)
        val members = mutableStateOf<Any?>(emptyList<Any>())
        val groups = mutableStateOf<Any?>(emptyList<Any>())
        val loaded = mutableStateOf<Any?>(false)
        val activeUid = mutableStateOf<Any?>("")
        val activeName = mutableStateOf<Any?>("")
        fun load(token: String, ownUid: String, active: String) {
            members.value = emptyList<Any>()
            groups.value = emptyList<Any>()
            loaded.value = false
            activeUid.value = active
            val task = SettingsSaveCoroutine(token, ownUid, app.context, members, loaded, activeUid, groups, app.prefs, activeName, null)
            @Suppress("UNCHECKED_CAST")
            runBlocking { (task as suspend CoroutineScope.() -> Unit)(this) }
            await { loaded.value == true }
        }
        fun uids() = (members.value as List<*>).map { (it as FamilyMemberResponse).deviceUid }

        // Борис has a profile photo: it is kept on this device with its version
        server.groups.profilePhotos[boris.deviceUid] = byteArrayOf(1, 2, 3)
        server.groups.profilePhotoVersions[boris.deviceUid] = 7L
        // an active group this device is no longer in: the first group becomes the active one
        load(anna.token, anna.deviceUid, "GONE")
        await { app.prefs.getLong("participant_photo_version_${boris.deviceUid}", 0) == 7L }
        assertEquals(listOf<Byte>(1, 2, 3), unnamed.MapUtils.memberImageFile(app.context, boris.deviceUid).readBytes().toList())
        assertEquals(family, activeUid.value)
        assertEquals("Семья", app.prefs.getString("active_group_name", ""))
        assertEquals(listOf(anna.deviceUid, boris.deviceUid), uids())
        assertEquals(listOf("Семья", "Работа"), (groups.value as List<*>).map { (it as ServerFamilyGroup).name })

        val clara = app.register("clara", "Клара")
        load(clara.token, clara.deviceUid, "")
        assertEquals(listOf(clara.deviceUid), uids())
        assertEquals(emptyList<Any>(), groups.value)
        assertEquals("", activeUid.value)

        load("not-a-token", clara.deviceUid, "")
        assertEquals(listOf(clara.deviceUid), uids())

        load("", clara.deviceUid, "")
        assertEquals(emptyList<Any>(), members.value)
        assertEquals(true, loaded.value)
    }

    @Test
    fun aGroupNameIsTrimmedToFortyCharactersAndABlankOneIsNotSent() {
        val anna = app.register("anna", "Анна")
        val family = app.group("Семья", anna)
        app.prefs.edit().putString("active_group_uid", family).putString("active_group_name", "Семья").commit()
        val group = ServerFamilyGroup(family, "Семья", 0)
        val groups = mutableStateOf<Any?>(listOf(group))
        val dialog = mutableStateOf<Any?>(group)
        val activeName = mutableStateOf<Any?>("Семья")
        val rename = GroupListContent(anna.token, app.prefs, app.context, groups, dialog, activeName, 3)
        rename.invoke(group, "   ")
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(server.log.any { it.endsWith("/rename") })
        assertEquals(group, dialog.value)

        rename.invoke(group, "  " + "Д".repeat(50) + "  ")
        await { dialog.value == null }
        val forty = "Д".repeat(40)
        assertEquals(forty, server.groups.group(family).name)
        assertEquals(listOf(ServerFamilyGroup(family, forty, 0)), groups.value)
        assertEquals(forty, activeName.value)
        assertEquals(forty, app.prefs.getString("active_group_name", ""))
    }

    @Test
    fun onlineAcrossGroupsMergesMembersSkipsHiddenGroupsAndCountsTwoMinutes() {
        val anna = app.register("anna", "Анна")
        val boris = app.register("boris", "Борис")
        val clara = app.register("clara", "Клара")
        val dmitry = app.register("dmitry", "Дмитрий")
        app.group("Семья", anna, boris, clara)
        app.group("Работа", anna, boris)
        val hidden = app.group("Дача", anna, dmitry)
        app.prefs.edit().putStringSet("hidden_group_uids", setOf(hidden.lowercase())).commit()
        val now = System.currentTimeMillis()
        server.tracking.state(app.device(boris)).apply { heartbeat = JSONObject(); heartbeatAt = now - 60_000 }
        server.tracking.state(app.device(clara)).apply { heartbeat = JSONObject(); heartbeatAt = now - 180_000 }
        var result: GroupsOnlineSnapshot? = null
        val onLoaded = { snapshot: Any? -> result = snapshot as GroupsOnlineSnapshot }
        val onError = { error: Any? -> throw AssertionError(error.toString()) }
        Thread(NetworkTask(anna.token, anna.deviceUid, app.context, onLoaded, onError, 7)).start()
        await { result != null }
        val byUid = result!!.members.associateBy { (it as AllGroupsOnlineMember).deviceUid }.mapValues { it.value as AllGroupsOnlineMember }
        assertEquals(setOf(anna.deviceUid, boris.deviceUid, clara.deviceUid), byUid.keys)
        assertEquals("Я", byUid.getValue(anna.deviceUid).name)
        assertEquals(listOf("Работа", "Семья"), byUid.getValue(boris.deviceUid).groupNames)
        assertTrue(byUid.getValue(boris.deviceUid).connected)
        assertFalse(byUid.getValue(clara.deviceUid).connected)
        assertEquals(1, result!!.onlineCount)
    }
}
