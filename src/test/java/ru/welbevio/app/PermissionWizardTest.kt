package ru.welbevio.app

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The permission wizard after sign-in (PermissionWizardAction with PhoneSetupStepsLambda): one
 * missing permission per «Далее», in the code's order, each answered or refused; background
 * location through the app's system settings; the battery exemption last; then the flag and the
 * main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PermissionWizardTest {
    @get:Rule(order = 0)
    val signedIn = SignedIn(wizardFinished = false, startServer = false)

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun next() {
        rule.onNode(hasText("Далее") and hasClickAction()).performClick()
        rule.waitForIdle()
    }

    /** The system's answer to the permission request that is open, through the request's own activity result. */
    private fun answer(permission: String, granted: Boolean) {
        assertEquals(listOf(permission), shadowOf(rule.activity).lastRequestedPermission.requestedPermissions.toList())
        val request = shadowOf(rule.activity).nextStartedActivityForResult
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.intent.action)
        if (granted) shadowOf(rule.activity.application).grantPermissions(permission)
        shadowOf(rule.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, arrayOf(permission))
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS,
                intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED)))
        rule.waitForIdle()
    }

    @Test
    fun eachStepAsksInTheCodesOrderUntilTheWizardIsFinished() {
        next()
        rule.onNode(hasText("Ожидается системное окно точной геолокации…")).assertExists()
        next() // while the system window is open nothing more is asked
        answer(Manifest.permission.ACCESS_FINE_LOCATION, granted = true)

        next()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(rule.activity.application).nextStartedActivity.action)
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        rule.waitForIdle()

        next()
        answer(Manifest.permission.POST_NOTIFICATIONS, granted = false)
        next()
        answer(Manifest.permission.RECORD_AUDIO, granted = false)
        next()
        answer(Manifest.permission.ACTIVITY_RECOGNITION, granted = false)

        next()
        val battery = shadowOf(rule.activity).peekNextStartedActivityForResult()
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.intent.action)
        val prefs = rule.activity.getSharedPreferences("kto_gde", Context.MODE_PRIVATE)
        assertFalse(prefs.getBoolean("permission_wizard_finished", false))
        shadowOf(rule.activity).receiveResult(battery.intent, Activity.RESULT_CANCELED, null)
        rule.waitForIdle()

        // every step was answered: the next press records it and the main screen shows
        next()
        assertTrue(prefs.getBoolean("permission_wizard_finished", false))
        rule.onNode(hasText("Карта") and hasClickAction()).assertExists()
        assertEquals(LocationTrackingService::class.java.name, shadowOf(rule.activity.application).nextStartedService.component!!.className)
    }
}
