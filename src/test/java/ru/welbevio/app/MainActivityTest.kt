/*
 * Launches MainActivity after the SignedIn rule, with no server started, and checks the main
 * screen. It covers every tab in MAIN_TABS, the selected tab mirrored in the toolbar title and in
 * CoreUtils.startLabel, and the confirmation dialog that a back press shows before the activity
 * finishes.
 */
package ru.welbevio.app

import android.content.DialogInterface
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import unnamed.CoreUtils

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Order 0 wraps the order-1 activity rule, so this setup is in place before MainActivity
     * starts.
     */
    @get:Rule(order = 0)
    val signedIn = SignedIn(startServer = false)

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Requiring a click action picks the tab itself, not the toolbar title that carries the same
     * text.
     */
    private fun tab(title: String) = rule.onNode(hasText(title) and hasClickAction(), useUnmergedTree = false)

    @Test
    fun startsOnTheMapTabWithTheMainTabs() {
        for (title in MAIN_TABS) tab(title).assertExists()
        tab("Карта").assertIsSelected()
        // the toolbar title and the selected tab
        assertEquals(2, rule.onAllNodesWithText("Карта").fetchSemanticsNodes().size)
        // startLabel follows the selected tab.
        assertEquals("Карта", CoreUtils.startLabel)
        assertTrue(CoreUtils.appInForeground)
    }

    @Test
    fun choosingATabChangesTheScreenTitle() {
        tab("Настройки").performClick()
        rule.waitForIdle()
        tab("Настройки").assertIsSelected()
        assertEquals(2, rule.onAllNodesWithText("Настройки").fetchSemanticsNodes().size)
        // Selecting «Настройки» leaves no selected node labelled «Карта».
        rule.onAllNodes(hasText("Карта") and isSelected()).assertCountEquals(0)
        assertEquals("Настройки", CoreUtils.startLabel)

        tab("События").performClick()
        rule.waitForIdle()
        assertEquals(2, rule.onAllNodesWithText("События").fetchSemanticsNodes().size)
        assertEquals("События", CoreUtils.startLabel)
    }

    @Test
    fun backOnTheMainScreenAsksBeforeQuitting() {
        // Sends a back press through the activity's dispatcher and returns the dialog it showed.
        fun back(): android.app.AlertDialog {
            rule.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            rule.waitForIdle()
            return ShadowAlertDialog.getLatestAlertDialog()
        }
        // Negative comes first: cancelling must keep the activity, and only then does the positive
        // button finish it.
        back().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        rule.waitForIdle()
        assertFalse(rule.activity.isFinishing)
        back().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        rule.waitForIdle()
        assertTrue(rule.activity.isFinishing)
    }
}
