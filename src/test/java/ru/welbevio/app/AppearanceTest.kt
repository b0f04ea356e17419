/*
 * Checks, under Robolectric with native graphics, that choosing an accent colour and then a UI
 * scale in the «Интерфейс» settings recreates MainActivity and changes the sample swatch on
 * screen. The test registers and signs in on the SignedIn rule's stub server before launching the
 * activity. It reads the swatch's colour by drawing the window's decor view into a bitmap, and
 * reads its height from the swatch's semantics node. Each change is awaited with waitIdling
 * because recreation replaces the whole composition.
 */
package ru.welbevio.app

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.welbevio.app.ui.theme.HomeBlue
import ru.welbevio.app.ui.theme.HomeGreen

/** «Интерфейс»: an accent colour or a UI scale takes effect when the activity is recreated. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppearanceTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @get:Rule(order = 0)
    val signedIn = SignedIn(login = null)
    private val server = signedIn.server

    private lateinit var scenario: ActivityScenario<MainActivity>

    /** The colour drawn in the middle of the accent sample (the window drawn into a bitmap). */
    private fun sampleColor(): Color {
        // The swatch's centre is taken in window coordinates, which match the bitmap of the decor
        // view, so it can index getPixel directly.
        val center = rule.onNodeWithTag("accent-sample").fetchSemanticsNode().boundsInWindow.center
        var color = Color.Unspecified
        // onActivity runs the block on the main thread, so the pixel is carried out through the
        // captured var.
        scenario.onActivity {
            val view = it.window.decorView
            // ARGB_8888 keeps full 8-bit channels, so the pixel can compare equal to the theme
            // colour constants.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            color = Color(bitmap.getPixel(center.x.toInt(), center.y.toInt()))
        }
        return color
    }

    private fun sampleHeight() = rule.onNodeWithTag("accent-sample").fetchSemanticsNode().size.height

    @Test
    fun anAccentColourAndAScaleRecolourAndResizeAfterRecreate() {
        val me = server.register("vera")
        val user = me.user.userId
        signIn(me)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.openSetting("Интерфейс")
        assertEquals(HomeBlue, sampleColor())
        // Keeps the current activity instance so assertNotSame can prove the colour change
        // recreated the activity rather than only recomposing it.
        var before: Any? = null
        scenario.onActivity { before = it }

        rule.onNodeWithText("Зелёный").performClick()
        // The tag is checked for existence first because, between teardown and the new
        // composition, the node is briefly absent and fetchSemanticsNode would throw.
        rule.waitIdling { rule.onAllNodesWithTag("accent-sample").fetchSemanticsNodes().isNotEmpty() && sampleColor() == HomeGreen }
        scenario.onActivity { assertNotSame(before, it) }
        assertEquals("green", prefs.getString("app_accent_color_v1", null))
        // the new colour is sent by the sync that runs when the section shows again
        rule.waitIdling { server.settings.userSettings[user]?.optString("app_accent_color_v1") == "green" }

        val height = sampleHeight()
        rule.onNodeWithText("Крупный").performScrollTo().performClick()
        rule.waitIdling { rule.onAllNodesWithTag("accent-sample").fetchSemanticsNodes().isNotEmpty() && sampleHeight() != height }
        assertEquals(130, prefs.getInt("ui_scale_percent", 0))
        // At 130 %, a swatch 100 px tall should become about 130 px; the 1.5 px tolerance absorbs
        // rounding of pixel sizes.
        assertEquals(height * 1.3f, sampleHeight().toFloat(), 1.5f)
        scenario.close()
    }
}
