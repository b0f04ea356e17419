package ru.welbevio.app;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.SharedPreferences;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * SharedPreferences.Editor.apply as Android runs it: the disk write is queued and the caller goes on.
 * Robolectric's own shadow makes the caller wait for the queued write; when a test ends, its reset drops
 * writes still queued, and an app thread of that test that was inside apply then waits for good, holding
 * whatever lock it had (BatteryUsageTracker's, which every request takes), so a later test hangs.
 * commit does the same when it is queued behind such a write (SettingsSync's lock), so it too queues its
 * write here; the new values are in memory at once either way. Registered in robolectric.properties.
 */
@Implements(className = "android.app.SharedPreferencesImpl$EditorImpl", isInAndroidSdk = false)
public class QueuedPrefsApply {
    @RealObject private SharedPreferences.Editor editor;

    @Implementation
    protected void apply() {
        reflector(EditorReflector.class, editor).apply();
    }

    @Implementation
    protected boolean commit() {
        reflector(EditorReflector.class, editor).apply();
        return true;
    }

    @ForType(className = "android.app.SharedPreferencesImpl$EditorImpl")
    interface EditorReflector {
        @Direct
        void apply();
    }
}
