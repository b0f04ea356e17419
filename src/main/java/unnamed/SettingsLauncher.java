/*
 * Opens a settings screen chosen by an action code when invoked as a no-argument function,
 * launching it through the held ActivityResultLauncher and returning Unit in every case. Each
 * branch tries the most specific intent first and falls back step by step; most branches end at
 * ApiClient.openFallbackSettings. Codes 1, 2 and 4 all take the same ApiClient.settingsIntent
 * path.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.IntentCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsLauncher implements Function0 {
    public final int action;
    public final ActivityResultLauncher launcher;

    public final Context context;

    public SettingsLauncher(ActivityResultLauncher launcher, Context context, int action) {
        this.action = action;
        this.launcher = launcher;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                try {
                    // IntentCompat throws when the device cannot offer the unused-app-restrictions
                    // screen, which sends control to the catch.
                    Intent intent = IntentCompat.createManageUnusedAppRestrictionsIntent(context, context.getPackageName());
                    launcher.launch(intent);
                } catch (Exception e) {
                    Log.e("KTO_GDE", "№24 UNUSED APP RESTRICTIONS settings error: " + e.getMessage());
                    try {
                        // Falls back to this app's details page; if that launch also fails, the
                        // error is dropped, so this branch never calls openFallbackSettings.
                        launcher.launch(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + context.getPackageName())));
                    } catch (Exception ignored) {
                    }
                }
                return Unit.INSTANCE;
            case 1: {
                try {
                    launcher.launch(ApiClient.settingsIntent(context));
                } catch (Exception e) {
                    ApiClient.openFallbackSettings(launcher, context);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                try {
                    launcher.launch(ApiClient.settingsIntent(context));
                } catch (Exception e) {
                    ApiClient.openFallbackSettings(launcher, context);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                try {
                    Intent intent;
                    // The per-app notification action and its package extra exist from API 26;
                    // older versions get the app details page instead.
                    if (Build.VERSION.SDK_INT >= 26) {
                        intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                    } else {
                        intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + context.getPackageName()));
                    }
                    launcher.launch(intent);
                } catch (Exception e) {
                    ApiClient.openFallbackSettings(launcher, context);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                try {
                    launcher.launch(ApiClient.settingsIntent(context));
                } catch (Exception e) {
                    ApiClient.openFallbackSettings(launcher, context);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                try {
                    // Asks to exempt this package from battery optimisation directly; if that
                    // cannot launch, the general optimisation list is tried next, and then the
                    // fallback settings.
                    launcher.launch(new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", Uri.parse("package:" + context.getPackageName())));
                } catch (Exception e) {
                    try {
                        launcher.launch(new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"));
                    } catch (Exception ex) {
                        ApiClient.openFallbackSettings(launcher, context);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any unrecognised code goes straight to the fallback settings.
                ApiClient.openFallbackSettings(launcher, context);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets the same fields as the first constructor, with the context and launcher arguments in
     * the opposite order.
     */
    public SettingsLauncher(Context context, ActivityResultLauncher launcher, int action) {
        this.action = action;
        this.context = context;
        this.launcher = launcher;
    }
}
