/*
 * Drives the whole first launch through its UI at a fixed screen size, against the replacement
 * server from the SignedIn rule, and checks both the server's records and the preferences the app
 * keeps. Small helpers find clickable buttons and editable fields by text, find the WebView that
 * shows a legal document, and give ConnectivityManager a validated network. readAndAccept depends
 * on that WebView having finished its page before the accept button becomes enabled. The second
 * test checks the order of the form's local checks (login length, spaces, password) before any
 * request is sent, then the server's refusals and the weak-password dialog.
 */
package ru.welbevio.app

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.PowerManager
import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performScrollTo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * A new install goes through the first launch that MainActivity shows before the main screen:
 * welcome and language, the three legal documents read to the end, registration against the
 * replacement server (AuthRequestTask through ProfileTask), the permission wizard, then the tabs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class FirstLaunchTest {
    @get:Rule(order = 0)
    val signedIn = SignedIn(login = null)
    private val server = signedIn.server

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * The getter looks up the preferences through the current activity on each access, so values
     * written by the app during the test are seen.
     */
    private val prefs get() = rule.activity.getSharedPreferences("kto_gde", Context.MODE_PRIVATE)

    /**
     * Requiring a click action excludes headings or labels that carry the same text.
     */
    private fun button(text: String) = rule.onNode(hasText(text) and hasClickAction())

    /**
     * Fields are found by their label text together with a set-text action, so the label alone
     * never matches.
     */
    private fun field(label: String) = rule.onNode(hasText(label) and hasSetTextAction())

    /**
     * Depth-first search of the view tree from the window's decor view that returns the first
     * WebView found, or null if there is none.
     */
    private fun webView(view: View = rule.activity.window.decorView): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    /** Opens a legal document, lets the WebView finish loading it, and accepts it. */
    private fun readAndAccept(open: String, accept: String) {
        // Until the document has been read, the accept button must stay disabled.
        button(accept).assertIsNotEnabled()
        button(open).performClick()
        rule.waitForIdle()
        // the page the step loaded finishes loading (Robolectric's WebView reports it on a load)
        val view = webView()!!
        // The arguments of the last loadDataWithBaseURL call the step made are recorded, so the
        // same page can be loaded again below.
        val page = shadowOf(view).lastLoadDataWithBaseURL
        // This arms the shadow so that later loads call the WebViewClient's page callbacks; the
        // reload on the next line is what fires them.
        shadowOf(view).performSuccessfulPageLoadClientCallbacks()
        view.loadDataWithBaseURL(page.baseUrl, page.data, page.mimeType, page.encoding, page.historyUrl)
        rule.waitForIdle()
        // The button is enabled only once the page-finished callback has arrived, and clicking it
        // moves on to the next document.
        button(accept).assertIsEnabled().performClick()
        rule.waitForIdle()
    }

    private fun validatedInternet() {
        val manager = rule.activity.getSystemService(ConnectivityManager::class.java)!!
        // The capabilities include both INTERNET and VALIDATED, since the registration button
        // stays disabled without validated internet.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        // Each registered network callback is also called directly, so a screen that listens for
        // changes sees the new state.
        for (callback in shadowOf(manager).networkCallbacks) callback.onCapabilitiesChanged(manager.activeNetwork!!, capabilities)
        rule.waitForIdle()
    }

    @Test
    fun aNewInstallRegistersAndReachesTheMainScreen() {
        // welcome: the language choice is kept as the interface language
        rule.onNode(hasText("Выберите язык")).assertExists()
        // Picking English switches the heading on the next line and is stored under
        // interface_language.
        rule.onNode(hasText("English")).performClick()
        rule.onNode(hasText("Choose a language")).assertExists()
        assertEquals("English", prefs.getString("interface_language", ""))
        button("Next").performClick()
        rule.waitForIdle()

        readAndAccept("Открыть условия", "Ознакомился")
        // Going back from the first document returns to its step, whose open button shows again,
        // and the document has to be accepted once more.
        button("Назад").performClick()
        rule.waitForIdle()
        rule.onNode(hasText("Открыть условия")).assertExists()
        readAndAccept("Открыть условия", "Ознакомился")
        readAndAccept("Открыть Политику", "Согласен")
        readAndAccept("Открыть текст согласия", "Согласен")

        button("Регистрация").performClick()
        rule.waitForIdle()
        field("Ваше имя").performTextInput("Мама")
        field("Логин").performTextInput("mama")
        field("Пароль").performTextInput("secret1")
        field("Повторите пароль").performTextInput("secret1")
        // the submit waits for validated internet
        button("Регистрация").assertIsNotEnabled()
        validatedInternet()
        button("Регистрация").assertIsEnabled().performClick()
        // The auth token is the last value to arrive, so its presence marks the end of
        // registration.
        rule.waitIdling { prefs.getString("auth_token", "").orEmpty().isNotEmpty() }

        // Server users are keyed by login; the form has no e-mail field filled, so the account's
        // e-mail stays empty.
        val user = server.accounts.users.getValue("mama")
        assertEquals("Мама", user.name)
        assertEquals("", user.email)
        // Exactly one device must have been registered, and its three tokens are the ones stored
        // locally.
        val device = server.accounts.devices.values.single()
        assertEquals(device.deviceToken, prefs.getString("token", ""))
        assertEquals(device.deviceUid, prefs.getString("device_uid", ""))
        assertEquals(device.authToken, prefs.getString("auth_token", ""))
        assertEquals(user.userId, prefs.getString("user_id", ""))
        assertEquals("Мама", prefs.getString("device_name", ""))
        // the licence answer of the sign-in refuses, and is kept
        assertEquals("none", prefs.getString("server_license_status_v1", ""))
        // the install event of the new installation reached tracker.example
        rule.waitIdling { server.services.installEvents.isNotEmpty() }
        assertEquals(prefs.getString("installation_id", ""), server.services.installEvents.single().getString("installation_id"))

        // the permission wizard: everything granted, «Далее» finishes it and the tabs show
        rule.waitForIdle()
        rule.onNode(hasText("Настроим телефон по шагам", substring = true)).assertExists()
        // Every permission the wizard asks for is granted at once, so its checks can all pass.
        shadowOf(rule.activity.application).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACTIVITY_RECOGNITION,
        )
        shadowOf(rule.activity.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(rule.activity.packageName, true)
        // Moving back to STARTED pauses the activity, and RESUMED then takes it through onResume
        // with the permissions and battery setting already in place.
        rule.activityRule.scenario.moveToState(androidx.lifecycle.Lifecycle.State.STARTED)
        rule.activityRule.scenario.moveToState(androidx.lifecycle.Lifecycle.State.RESUMED)
        rule.waitForIdle()
        button("Далее").performClick()
        rule.waitForIdle()
        assertTrue(prefs.getBoolean("permission_wizard_finished", false))
        button("Карта").assertExists()
        // Finishing first launch must not have sent a logout request at any point.
        assertFalse(server.log.any { it.contains("/auth/logout") })
    }

    /**
     * Leads from the welcome screen through all three documents to the sign-in or register choice,
     * with validated internet ready so the submit buttons are enabled.
     */
    private fun toTheForm() {
        button("Далее").performClick()
        rule.waitForIdle()
        readAndAccept("Открыть условия", "Ознакомился")
        readAndAccept("Открыть Политику", "Согласен")
        readAndAccept("Открыть текст согласия", "Согласен")
        validatedInternet()
    }

    private fun submit(label: String, expectedError: String) {
        // The form can run below the fixed screen height, so the button is scrolled into view
        // before the click.
        button(label).performScrollTo().performClick()
        rule.waitIdling { rule.onAllNodes(hasText(expectedError)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theFormChecksComeFirstAndServerRefusalsAreShown() {
        // An existing papa account on the server lets the registration test hit the taken-login
        // refusal.
        server.accounts.signIn("papa", "Папа")
        toTheForm()

        button("Войти").performClick()
        rule.waitForIdle()
        field("Логин").performTextInput("ab")
        // The local checks come one at a time in this order: login length of at least 4, no
        // spaces, then a password is required; only then does the server refuse.
        submit("Войти", "Логин должен содержать не менее 4 символов")
        field("Логин").performTextReplacement("ma ma")
        submit("Войти", "Логин не должен содержать пробелы")
        field("Логин").performTextReplacement("mama")
        submit("Войти", "Введите пароль")
        field("Пароль").performTextInput("whatever")
        submit("Войти", "Неверный логин или пароль")

        button("Назад к выбору").performClick()
        rule.waitForIdle()
        button("Регистрация").performClick()
        rule.waitForIdle()
        submit("Регистрация", "Введите имя")
        field("Ваше имя").performTextInput("Мама")
        field("Пароль").performTextReplacement("abc")
        submit("Регистрация", "Пароль должен содержать не менее 4 символов")
        field("Пароль").performTextReplacement("abcdef")
        field("Повторите пароль").performTextInput("abcdeX")
        submit("Регистрация", "Пароли не совпадают")
        field("Логин").performTextReplacement("papa")
        field("Повторите пароль").performTextReplacement("abcdef")
        submit("Регистрация", "Такой логин уже занят")
        // None of the refused registrations created an account.
        assertEquals(setOf("papa"), server.accounts.users.keys)

        // a 4-5 character password asks first; «Изменить» goes back to the form without a request
        field("Логин").performTextReplacement("mama")
        field("Пароль").performTextReplacement("abcd")
        field("Повторите пароль").performTextReplacement("abcd")
        submit("Регистрация", "Ненадёжный пароль")
        button("Изменить").performClick()
        rule.waitForIdle()
        rule.onNode(hasText("Ненадёжный пароль")).assertDoesNotExist()
        // Only the wrong-password sign-in and the taken-login registration reached the server,
        // which makes 2 requests; the weak-password dialog and «Изменить» sent none.
        assertEquals(2, server.log.count { it.startsWith("POST auth.example /auth/") })
        submit("Регистрация", "Ненадёжный пароль")
        button("Оставить пароль").performClick()
        rule.waitIdling { prefs.getString("auth_token", "").orEmpty().isNotEmpty() }
        // After «Оставить пароль» the 4-character password is registered as typed.
        assertEquals("abcd", server.accounts.users.getValue("mama").password)
    }
}
