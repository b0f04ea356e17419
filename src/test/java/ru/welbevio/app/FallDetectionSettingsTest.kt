/*
 * Runs Compose UI tests of the fall-detection settings screen under Robolectric, against the
 * replacement server held by the SignedIn rule. The SignedIn rule has the lower order, so it is
 * the outer rule and its setup runs before MainActivity is launched. The first test changes the
 * switch, the recipient and the countdown through the UI, then checks the stored JSON on the
 * server and the local preference keys. It then clears those keys and reopens the screen to show
 * they are filled again from the server. The second test covers an unknown token, a save with no
 * member chosen, and a member who has left the group.
 */
package ru.welbevio.app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.TrafficTracker

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class FallDetectionSettingsTest {
    @get:Rule(order = 0)
    val signedIn = SignedIn()
    private val server = signedIn.server

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun openFallSettings() {
        // openSetting is shared test code that opens a settings entry by its visible label;
        // waiting for idle lets the screen's first load start before any assertion.
        rule.openSetting("Датчик падения")
        rule.waitForIdle()
    }

    /**
     * Also requiring a click action picks the selectable member row, so other plain text with the
     * same name does not make onNode see two matches.
     */
    private fun radio(name: String) = rule.onNode(hasText(name) and hasClickAction())

    @Test
    fun settingsAreLoadedFromAndSavedToTheServer() {
        val me = server.register("mama").also { signIn(it) }
        val dasha = server.register("dasha")
        val kolya = server.register("kolya")
        // The group's members map is keyed by device uid, with the join time as the value; here
        // both dasha and kolya become recipients the screen can offer.
        server.groups.create(me, "Семья").members.apply {
            put(kolya.deviceUid, System.currentTimeMillis())
            put(dasha.deviceUid, System.currentTimeMillis())
        }
        openFallSettings()
        // The member names appear only once the group has loaded, so the controls are touched only
        // after this point.
        rule.waitShown("kolya", substring = true)

        // onNode fails unless exactly one node matches, so this also checks that the screen has a
        // single toggleable control, the enable switch.
        rule.onNode(isToggleable()).performClick()
        radio("kolya").performClick()
        // The slider's progress value is the countdown in seconds: 60f here is stored as
        // countdown_seconds 60.
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(60f) }
        rule.onNodeWithText("Сохранить").performClick()
        // The save is asynchronous, so the test polls until the server holds an entry for this
        // device.
        rule.waitIdling { server.settings.fallSettings[me.deviceUid] != null }
        val saved = server.settings.fallSettings.getValue(me.deviceUid)
        assertTrue(saved.getBoolean("enabled"))
        assertEquals(kolya.deviceUid, saved.getString("recipient_device_uid"))
        assertEquals(60, saved.getInt("countdown_seconds"))
        // The save button showing again marks the end of the save, so the local preferences are
        // read only after it.
        rule.waitShown("Сохранить", substring = true)
        // what the service's fall detector reads
        assertTrue(prefs.getBoolean("fall_detection_enabled_v1", false))
        assertEquals(kolya.deviceUid, prefs.getString("fall_detection_recipient_device_uid_v1", ""))

        // opened again, the screen shows what the server keeps, and keeps it for the detector
        prefs.edit().remove("fall_detection_enabled_v1").remove("fall_detection_recipient_device_uid_v1")
            .remove("fall_detection_countdown_seconds_v1").putString("token", me.deviceToken).commit()
        // Removing the three keys before reopening proves that the values asserted below were
        // written from the server's copy during loading.
        openFallSettings()
        // "60 с" is the loaded countdown shown next to the slider.
        rule.waitShown("60 с", substring = true)
        rule.onNode(isToggleable()).assertIsOn()
        radio("kolya").assertIsSelected()
        // Loading alone writes the countdown back into the key the detector reads.
        assertEquals(60, prefs.getInt("fall_detection_countdown_seconds_v1", 0))
        assertEquals(kolya.deviceUid, prefs.getString("fall_detection_recipient_device_uid_v1", ""))
    }

    @Test
    fun aSaveNeedsAMemberAndFailuresAreShown() {
        // a session the server does not know
        prefs.edit().putString("token", "stale").commit()
        // With a token the server rejects, loading fails and the HTTP status appears in the
        // message.
        openFallSettings()
        rule.waitShown("Не удалось загрузить настройки: HTTP 401", substring = true)

        // A real account is registered and signed in after the failure, so the next open loads
        // successfully.
        val me = server.register("mama").also { signIn(it) }
        val dasha = server.register("dasha")
        val family = server.groups.create(me, "Семья")
        family.members[dasha.deviceUid] = System.currentTimeMillis()
        openFallSettings()
        rule.waitShown("dasha", substring = true)
        // Turning the switch on without choosing a member lets the screen's own check refuse the
        // save.
        rule.onNode(isToggleable()).performClick()
        rule.onNodeWithText("Сохранить").performClick()
        rule.waitShown("Выберите участника, которому отправлять тревогу.", substring = true)

        // the chosen member left the family meanwhile: the server refuses
        radio("dasha").performClick()
        // The member is removed on the server after being picked in the UI, so the request carries
        // a recipient the server no longer accepts.
        family.members.remove(dasha.deviceUid)
        rule.onNodeWithText("Сохранить").performClick()
        rule.waitShown("Не удалось сохранить: HTTP 404", substring = true)
        // After a refused save, neither the server entry nor the local enabled flag may exist.
        assertFalse(server.settings.fallSettings.containsKey(me.deviceUid))
        assertFalse(prefs.getBoolean("fall_detection_enabled_v1", false))
        // both refusals are in the error journal, newest first
        assertEquals(listOf("SRV-404", "AUTH-401"), (TrafficTracker.readErrorJournal(app) as List<AppErrorEntry>).map { it.code }.take(2))
    }
}
