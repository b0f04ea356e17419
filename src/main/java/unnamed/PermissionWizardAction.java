/*
 * Advances a permission wizard by one step each time it is invoked. It marks the wizard finished,
 * closes it, or picks the first missing permission in a fixed order and starts that request. Grant
 * flags are final booleans captured at construction, while asked flags are read from MutableState
 * through ApiClient helpers, so fresh grant results need a new instance. requestInProgress is
 * checked on entry and set before each launcher starts, so repeated calls while a request is open
 * do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionWizardAction implements Function0 {
    public final ActivityResultLauncher batteryRequester;
    public final MutableState fallbackState;
    public final MutableState batteryState;
    public final MutableState activityRecognitionState;
    public final ActivityResultLauncher activityRecognitionRequester;
    public final boolean activityRecognitionGranted;
    public final boolean wizardActive;
    public final MutableState microphoneState;
    public final ActivityResultLauncher microphoneRequester;
    public final boolean microphoneGranted;
    public final MutableState notificationsState;
    public final ActivityResultLauncher notificationsRequester;
    public final boolean notificationsGranted;
    /**
     * settingsOpened and settingsPending are changed only in the API 30 and later background
     * location branch.
     */
    public final MutableState settingsPending;
    public final MutableState settingsOpened;
    public final MutableState backgroundLocationState;
    public final ActivityResultLauncher backgroundLocationRequester;
    public final boolean backgroundLocationGranted;
    public final MutableState stepState;
    public final MutableState fineLocationState;
    public final ActivityResultLauncher fineLocationRequester;
    public final boolean fineLocationGranted;
    public final MutableState finishedState;
    public final SharedPreferences preferences;
    public final boolean batteryOptimizationIgnored;
    /**
     * Each launcher branch sets this true; the settings-page branch sets it false because
     * startActivity returns no launcher result.
     */
    public final MutableState requestInProgress;
    public final Context context;
    public final boolean wizardFinished;

    public PermissionWizardAction(boolean wizardFinished, SharedPreferences preferences, boolean wizardActive, Context context, MutableState finishedState, boolean fineLocationGranted, ActivityResultLauncher fineLocationRequester, boolean backgroundLocationGranted, ActivityResultLauncher backgroundLocationRequester, boolean notificationsGranted, ActivityResultLauncher notificationsRequester, boolean microphoneGranted, ActivityResultLauncher microphoneRequester, boolean activityRecognitionGranted, ActivityResultLauncher activityRecognitionRequester, boolean batteryOptimizationIgnored, ActivityResultLauncher batteryRequester, MutableState requestInProgress, MutableState fineLocationState, MutableState stepState, MutableState backgroundLocationState, MutableState settingsOpened, MutableState settingsPending, MutableState notificationsState, MutableState microphoneState, MutableState activityRecognitionState, MutableState batteryState, MutableState fallbackState) {
        this.wizardFinished = wizardFinished;
        this.preferences = preferences;
        this.wizardActive = wizardActive;
        this.context = context;
        this.finishedState = finishedState;
        this.fineLocationGranted = fineLocationGranted;
        this.fineLocationRequester = fineLocationRequester;
        this.backgroundLocationGranted = backgroundLocationGranted;
        this.backgroundLocationRequester = backgroundLocationRequester;
        this.notificationsGranted = notificationsGranted;
        this.notificationsRequester = notificationsRequester;
        this.microphoneGranted = microphoneGranted;
        this.microphoneRequester = microphoneRequester;
        this.activityRecognitionGranted = activityRecognitionGranted;
        this.activityRecognitionRequester = activityRecognitionRequester;
        this.batteryOptimizationIgnored = batteryOptimizationIgnored;
        this.batteryRequester = batteryRequester;
        this.requestInProgress = requestInProgress;
        this.fineLocationState = fineLocationState;
        this.stepState = stepState;
        this.backgroundLocationState = backgroundLocationState;
        this.settingsOpened = settingsOpened;
        this.settingsPending = settingsPending;
        this.notificationsState = notificationsState;
        this.microphoneState = microphoneState;
        this.activityRecognitionState = activityRecognitionState;
        this.batteryState = batteryState;
        this.fallbackState = fallbackState;
    }

    @Override
    public final Object invoke() {
        ActivityResultLauncher batteryRequester = this.batteryRequester;
        boolean wizardFinished = this.wizardFinished;
        Context context = this.context;
        MutableState finishedState = this.finishedState;
        // A finished wizard is persisted under permission_wizard_finished before
        // ApiClient.completePermissionWizard runs, and finishedState is then cleared.
        if (wizardFinished) {
            this.preferences.edit().putBoolean("permission_wizard_finished", true).apply();
            ApiClient.completePermissionWizard(context);
            finishedState.setValue(Boolean.FALSE);
        } else if (!this.wizardActive) {
            // An inactive wizard only clears finishedState; preferences and ApiClient are left
            // alone.
            finishedState.setValue(Boolean.FALSE);
        } else {
            MutableState requestInProgress = this.requestInProgress;
            // Requests one missing permission per step, in a fixed order
            if (!((Boolean) requestInProgress.getValue()).booleanValue()) {
                boolean fineLocationGranted = this.fineLocationGranted;
                MutableState stepState = this.stepState;
                MutableState fineLocationState = this.fineLocationState;
                // Fine location comes first: until it is granted or already asked, the final else
                // branch requests it as step 1 and nothing else is checked.
                if (fineLocationGranted || ApiClient.fineLocationAsked(fineLocationState)) {
                    boolean atLeastR = Build.VERSION.SDK_INT >= 30;
                    boolean backgroundLocationGranted = this.backgroundLocationGranted;
                    MutableState backgroundLocationState = this.backgroundLocationState;
                    // Android 11 (API 30) and later grant background location from the system
                    // settings page, so this step opens that page instead of a runtime dialog,
                    // setting settingsOpened and clearing settingsPending.
                    if (atLeastR && !backgroundLocationGranted && !ApiClient.backgroundLocationAsked(backgroundLocationState)) {
                        ApiClient.setWizardStep(2, stepState);
                        requestInProgress.setValue(Boolean.FALSE);
                        this.settingsOpened.setValue(Boolean.TRUE);
                        this.settingsPending.setValue(Boolean.FALSE);
                        try {
                            context.startActivity(ApiClient.backgroundLocationSettingsIntent(context));
                        } catch (Exception e) {
                            Log.e("KTO_GDE", "PERMISSION WIZARD background settings: " + e.getMessage());
                            try {
                                // If the dedicated page cannot open, the general settings screen
                                // is tried; a second failure is ignored.
                                Intent intent = new Intent("android.settings.SETTINGS");
                                context.startActivity(intent);
                            } catch (Exception ignored) {
                            }
                        }
                    } else if (Build.VERSION.SDK_INT == 29 && !backgroundLocationGranted && !ApiClient.backgroundLocationAsked(backgroundLocationState)) {
                        // On API 29 background location is still a runtime permission, so the
                        // launcher asks for it directly; on API 28 and lower both background
                        // branches are skipped, and the next candidate there is the microphone.
                        ApiClient.setWizardStep(2, stepState);
                        requestInProgress.setValue(Boolean.TRUE);
                        this.backgroundLocationRequester.launch("android.permission.ACCESS_BACKGROUND_LOCATION");
                    } else if (Build.VERSION.SDK_INT >= 33 && !this.notificationsGranted && !ApiClient.notificationsAsked(this.notificationsState)) {
                        // Step numbers do not follow the check order: notifications 3, microphone
                        // 6, activity recognition 5, battery 4, each passed to stepState through
                        // ApiClient.setWizardStep.
                        ApiClient.setWizardStep(3, stepState);
                        requestInProgress.setValue(Boolean.TRUE);
                        this.notificationsRequester.launch("android.permission.POST_NOTIFICATIONS");
                    } else if (!this.microphoneGranted && !ApiClient.microphoneAsked(this.microphoneState)) {
                        ApiClient.setWizardStep(6, stepState);
                        requestInProgress.setValue(Boolean.TRUE);
                        this.microphoneRequester.launch("android.permission.RECORD_AUDIO");
                    } else if (Build.VERSION.SDK_INT >= 29 && !this.activityRecognitionGranted && !ApiClient.activityRecognitionAsked(this.activityRecognitionState)) {
                        ApiClient.setWizardStep(5, stepState);
                        requestInProgress.setValue(Boolean.TRUE);
                        this.activityRecognitionRequester.launch("android.permission.ACTIVITY_RECOGNITION");
                    } else if (this.batteryOptimizationIgnored || ApiClient.batteryOptimizationAsked(this.batteryState)) {
                        // When nothing else is missing and battery optimization is already ignored
                        // or was asked, the wizard completes without changing finishedState here.
                        ApiClient.completePermissionWizard(context);
                    } else {
                        ApiClient.setWizardStep(4, stepState);
                        requestInProgress.setValue(Boolean.TRUE);
                        try {
                            // The direct request targets this app through a package: URI built
                            // from getPackageName().
                            Intent intent2 = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", Uri.parse("package:" + context.getPackageName()));
                            batteryRequester.launch(intent2);
                        } catch (Exception e2) {
                            Log.e("KTO_GDE", "PERMISSION WIZARD direct battery request: " + e2.getMessage());
                            try {
                                Intent intent3 = new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
                                // The fallback launches the general battery optimization settings
                                // list.
                                batteryRequester.launch(intent3);
                            } catch (Exception e3) {
                                Log.e("KTO_GDE", "PERMISSION WIZARD battery fallback: " + e3.getMessage());
                                // If both launches fail, skipBatteryStep receives
                                // requestInProgress, fallbackState and stepState, since neither
                                // launcher started.
                                ApiClient.skipBatteryStep(requestInProgress, this.fallbackState, stepState);
                            }
                        }
                    }
                } else {
                    ApiClient.setWizardStep(1, stepState);
                    requestInProgress.setValue(Boolean.TRUE);
                    this.fineLocationRequester.launch("android.permission.ACCESS_FINE_LOCATION");
                }
            }
        }
        return Unit.INSTANCE;
    }
}
