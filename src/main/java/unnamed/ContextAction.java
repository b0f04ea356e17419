package unnamed;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Error callback of a member action (CallNotificationHandler): shows the error text in a long
 * toast. kind names the call site: 1 removing a member from the group, 2 stopping a Суперзвонок,
 * 3 sending one.
 */
public final class ContextAction implements Function1 {
    public final Context context;
    public final int kind;

    public ContextAction(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    // The (Context, MutableState, kind 2) shape is PendingTask 8's update check: it gets the
    // LatestVersionInfo from GET /app/latest, keeps it in prefs (as ContinuationStep 23 does) and
    // shows in the status whether a newer version than the installed one is available.
    public androidx.compose.runtime.MutableState status;

    public ContextAction(Context context, androidx.compose.runtime.MutableState status, int kind) {
        this(context, kind);
        this.status = status;
    }

    @Override
    public final Object invoke(Object error) {
        if (this.status != null) {
            LatestVersionInfo info = (LatestVersionInfo) error;
            this.context.getSharedPreferences("kto_gde", 0).edit()
                    .putLong("latest_available_app_version_code_v1", info.versionCode)
                    .putString("latest_available_app_version_name_v1", info.versionName)
                    .putString("latest_available_app_download_url_v1", info.downloadUrl)
                    .putBoolean("latest_available_app_apk_available_v1", info.apkAvailable)
                    .putString("latest_available_app_notes_v1", info.notes).apply();
            long installed;
            try {
                installed = androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(
                        this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0));
            } catch (Exception e) {
                installed = 0L;
            }
            String name = info.versionName.trim().isEmpty() ? String.valueOf(info.versionCode) : info.versionName;
            this.status.setValue(info.versionCode > installed ? "Доступна версия " + name : "Установлена последняя версия");
            return Unit.INSTANCE;
        }
        String message = error instanceof Throwable ? ((Throwable) error).getMessage() : String.valueOf(error);
        Toast.makeText(this.context, message != null ? message : String.valueOf(error), Toast.LENGTH_LONG).show();
        return Unit.INSTANCE;
    }
}
