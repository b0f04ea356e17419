package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

public final class PermissionWizardAction implements w70 {
    public final o41 batteryRequester;
    public final n91 fallbackState;
    public final n91 batteryState;
    public final n91 activityRecognitionState;
    public final o41 activityRecognitionRequester;
    public final boolean activityRecognitionGranted;
    public final boolean wizardActive;
    public final n91 microphoneState;
    public final o41 microphoneRequester;
    public final boolean microphoneGranted;
    public final n91 notificationsState;
    public final o41 notificationsRequester;
    public final boolean notificationsGranted;
    public final n91 settingsPending;
    public final n91 settingsOpened;
    public final n91 backgroundLocationState;
    public final o41 backgroundLocationRequester;
    public final boolean backgroundLocationGranted;
    public final n91 stepState;
    public final n91 fineLocationState;
    public final o41 fineLocationRequester;
    public final boolean fineLocationGranted;
    public final n91 finishedState;
    public final SharedPreferences preferences;
    public final boolean batteryOptimizationIgnored;
    public final n91 requestInProgress;
    public final Context context;
    public final boolean wizardFinished;

    public PermissionWizardAction(boolean wizardFinished, SharedPreferences preferences, boolean wizardActive, Context context, n91 finishedState, boolean fineLocationGranted, o41 fineLocationRequester, boolean backgroundLocationGranted, o41 backgroundLocationRequester, boolean notificationsGranted, o41 notificationsRequester, boolean microphoneGranted, o41 microphoneRequester, boolean activityRecognitionGranted, o41 activityRecognitionRequester, boolean batteryOptimizationIgnored, o41 batteryRequester, n91 requestInProgress, n91 fineLocationState, n91 stepState, n91 backgroundLocationState, n91 settingsOpened, n91 settingsPending, n91 notificationsState, n91 microphoneState, n91 activityRecognitionState, n91 batteryState, n91 fallbackState) {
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
    public final Object a() {
        o41 batteryRequester = this.batteryRequester;
        boolean wizardFinished = this.wizardFinished;
        Context context = this.context;
        n91 finishedState = this.finishedState;
        if (wizardFinished) {
            this.preferences.edit().putBoolean("permission_wizard_finished", true).apply();
            ApiClient.completePermissionWizard(context);
            finishedState.setValue(Boolean.FALSE);
        } else if (!this.wizardActive) {
            finishedState.setValue(Boolean.FALSE);
        } else {
            n91 requestInProgress = this.requestInProgress;
            // Requests one missing permission per step, in a fixed order
            if (!((Boolean) requestInProgress.getValue()).booleanValue()) {
                boolean fineLocationGranted = this.fineLocationGranted;
                n91 stepState = this.stepState;
                n91 fineLocationState = this.fineLocationState;
                if (fineLocationGranted || ApiClient.fineLocationAsked(fineLocationState)) {
                    boolean atLeastR = Build.VERSION.SDK_INT >= 30;
                    boolean backgroundLocationGranted = this.backgroundLocationGranted;
                    n91 backgroundLocationState = this.backgroundLocationState;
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
                                Intent intent = new Intent("android.settings.SETTINGS");
                                context.startActivity(intent);
                            } catch (Exception ignored) {
                            }
                        }
                    } else if (Build.VERSION.SDK_INT == 29 && !backgroundLocationGranted && !ApiClient.backgroundLocationAsked(backgroundLocationState)) {
                        ApiClient.setWizardStep(2, stepState);
                        requestInProgress.setValue(Boolean.TRUE);
                        this.backgroundLocationRequester.J("android.permission.ACCESS_BACKGROUND_LOCATION");
                    } else if (Build.VERSION.SDK_INT >= 33 && !this.notificationsGranted && !ApiClient.notificationsAsked(this.notificationsState)) {
                        ApiClient.setWizardStep(3, stepState);
                        requestInProgress.setValue(Boolean.TRUE);
                        this.notificationsRequester.J("android.permission.POST_NOTIFICATIONS");
                    } else if (!this.microphoneGranted && !ApiClient.microphoneAsked(this.microphoneState)) {
                        ApiClient.setWizardStep(6, stepState);
                        requestInProgress.setValue(Boolean.TRUE);
                        this.microphoneRequester.J("android.permission.RECORD_AUDIO");
                    } else if (Build.VERSION.SDK_INT >= 29 && !this.activityRecognitionGranted && !ApiClient.activityRecognitionAsked(this.activityRecognitionState)) {
                        ApiClient.setWizardStep(5, stepState);
                        requestInProgress.setValue(Boolean.TRUE);
                        this.activityRecognitionRequester.J("android.permission.ACTIVITY_RECOGNITION");
                    } else if (this.batteryOptimizationIgnored || ApiClient.batteryOptimizationAsked(this.batteryState)) {
                        ApiClient.completePermissionWizard(context);
                    } else {
                        ApiClient.setWizardStep(4, stepState);
                        requestInProgress.setValue(Boolean.TRUE);
                        try {
                            Intent intent2 = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", Uri.parse("package:" + context.getPackageName()));
                            batteryRequester.J(intent2);
                        } catch (Exception e2) {
                            Log.e("KTO_GDE", "PERMISSION WIZARD direct battery request: " + e2.getMessage());
                            try {
                                Intent intent3 = new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
                                batteryRequester.J(intent3);
                            } catch (Exception e3) {
                                Log.e("KTO_GDE", "PERMISSION WIZARD battery fallback: " + e3.getMessage());
                                ApiClient.skipBatteryStep(requestInProgress, this.fallbackState, stepState);
                            }
                        }
                    }
                } else {
                    ApiClient.setWizardStep(1, stepState);
                    requestInProgress.setValue(Boolean.TRUE);
                    this.fineLocationRequester.J("android.permission.ACCESS_FINE_LOCATION");
                }
            }
        }
        return tf2.a;
    }
}
