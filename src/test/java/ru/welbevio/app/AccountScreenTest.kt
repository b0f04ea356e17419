/*
 * Drives the account screen end to end on a signed-in device against the test server. It picks a
 * generated image through the system picker, frames and saves it, and checks the stored file, the
 * preferences and the upload. It then logs out. The signed-in rule has to run before the compose
 * rule, so the session exists before the activity is launched.
 */
package ru.welbevio.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.welbevio.app.ui.theme.КтоГдеTheme
import java.io.File

/**
 * «Аккаунт и устройство» (an item of the «Настройки» list):
 * a picked photo is framed (PointerBitmapContent), saved and uploaded to
 * /profile/photo by ProfileTask; logout tells the server, forgets the session and starts the first
 * launch again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AccountScreenTest {
    /**
     * Order 0 makes this the outer rule, so its setup is done before the rule at order 1 launches
     * MainActivity.
     */
    @get:Rule(order = 0)
    val signedIn = SignedIn()
    private val server = signedIn.server

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Matching the text and the click action together picks the button, not a plain label with the
     * same text.
     */
    private fun button(text: String) = rule.onNode(hasText(text) and hasClickAction())

    @Test
    fun theProfilePhotoIsFramedSavedAndUploadedThenLogoutEndsTheSession() {
        val activity = rule.activity
        val prefs = activity.getSharedPreferences("kto_gde", Context.MODE_PRIVATE)
        rule.openSetting("Аккаунт и устройство")
        rule.waitForIdle()
        rule.onNode(hasText("Тестер")).assertExists()

        button("Настроить фотографию").performClick()
        rule.waitForIdle()
        val picture = File(activity.cacheDir, "picked.png")
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Robolectric records the picker launch instead of showing it. The recorded intent is
        // checked, then answered with the file's Uri as if the user had chosen it.
        val pick = shadowOf(activity).peekNextStartedActivityForResult()
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        rule.waitForIdle()
        // The horizontal slider label shows that the framing editor is open. Its absence after
        // saving shows that the editor has closed.
        rule.onNode(hasText("По горизонтали")).assertExists()
        button("Сохранить").performClick()
        rule.waitForIdle()
        rule.onNode(hasText("По горизонтали")).assertDoesNotExist()

        val uid = signedIn.device.deviceUid
        val saved = File(Uri.parse(prefs.getString(PROFILE_PHOTO_KEY, "")).path!!)
        assertTrue(saved.name.startsWith("profile_${uid}_") && saved.exists())
        // The default of true makes this fail if the pending flag was never written.
        assertFalse(prefs.getBoolean("profile_photo_pending_$uid", true))
        rule.waitIdling { prefs.getLong("participant_photo_version_$uid", 0) > 0 }
        assertTrue(server.groups.profilePhotos.containsKey(uid))

        val session = signedIn.device.authToken
        button("Выйти").performClick()
        // Logout is checked in order: the server call, then the language picker of a first launch,
        // then the cleared token.
        rule.waitIdling { server.log.contains("POST app-server.example /auth/logout") }
        rule.waitIdling { rule.onAllNodes(hasText("Выберите язык")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals("", prefs.getString("auth_token", ""))
        assertTrue(signedIn.device.authToken != session)
    }
}
