package ru.welbevio.app

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import stubserver.Accounts
import stubserver.StubServer
import unnamed.ActionInvoker
import unnamed.AuthRequestTask
import unnamed.StateUpdater

/**
 * Devices signed in to the replacement server through the app's own sign-in (AuthRequestTask), and
 * the app started as one of them: its prefs hold what the app keeps after sign-in ("token",
 * "device_uid", "user_id", "auth_token"), then MainActivity starts.
 */
class PeopleFixture(val server: StubServer) {
    val context: Context = ApplicationProvider.getApplicationContext()
    val prefs = context.getSharedPreferences("kto_gde", Context.MODE_PRIVATE)

    /** One signed-in device: its session as AuthRequestTask handed it over. */
    class Session(val token: String, val deviceUid: String, val userId: String, val authToken: String, val name: String)

    fun register(login: String, name: String): Session {
        var session: Session? = null
        val signedIn = { p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any? ->
            session = Session(p1 as String, p2 as String, p3 as String, p4 as String, p5 as String)
        }
        val error = mutableStateOf<Any?>("")
        AuthRequestTask(true, name, context, login, "secret-$login", "install-$login", "", "", "",
            ActionInvoker(signedIn, mutableStateOf<Any?>(true), error), StateUpdater(0, mutableStateOf<Any?>(true), error)).run()
        shadowOf(Looper.getMainLooper()).idle()
        return session ?: error("sign-in failed: ${error.value}")
    }

    fun device(session: Session): Accounts.Device = server.accounts.deviceByUid(session.deviceUid)

    /** A group made on the replacement by [owner] with the other devices in it (test data). */
    fun group(name: String, owner: Session, vararg others: Session): String {
        val g = server.groups.create(device(owner), name)
        for (other in others) g.members[other.deviceUid] = System.currentTimeMillis()
        return g.uid
    }

    /**
     * The app as [session]: prefs as after sign-in (what else the device kept stays when [keep]),
     * then MainActivity.
     */
    fun launch(session: Session, activeGroupUid: String? = null, keep: Boolean = false): ActivityScenario<MainActivity> {
        val edit = (if (keep) prefs.edit() else prefs.edit().clear())
            .putString("token", session.token).putString("device_uid", session.deviceUid)
            .putString("user_id", session.userId).putString("auth_token", session.authToken)
            .putBoolean("permission_wizard_finished", true)
        if (activeGroupUid != null) edit.putString("active_group_uid", activeGroupUid)
        edit.commit()
        return ActivityScenario.launch(MainActivity::class.java)
    }

    /** «Группы», by the map's button on the main screen. */
    fun openGroups(rule: ComposeTestRule) {
        waitForText(rule, "Группы")
        click(rule, "Группы")
        waitFor(rule) { title() == "Группы" }
    }

    /** «Группа» of the group [name]: a tap on it in «Группы» makes it the active one. */
    fun openGroup(rule: ComposeTestRule, name: String) {
        openGroups(rule)
        rule.tap(name, groupRow(name))
        waitFor(rule) { title() == "Группа" }
    }

    /** Taps the node showing [text] (the [index]-th of several), scrolled into view first. */
    fun click(rule: ComposeTestRule, text: String, index: Int = 0) {
        val node = rule.onAllNodesWithText(text)[index]
        runCatching { node.performScrollTo() }
        node.performClick()
        rule.waitForIdle()
    }

    fun title(): String = MainNav.current!!.title.value as String

    fun waitForText(rule: ComposeTestRule, text: String, substring: Boolean = false) =
        waitFor(rule) { rule.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Waits in real time (the requests run on their own threads) for [condition], letting the main
     * looper and the composition catch up in between.
     */
    fun waitFor(rule: ComposeTestRule, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            rule.waitForIdle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in 10 s")
            Thread.sleep(15)
        }
    }
}
