package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import java.util.Set;

/**
 * Watches the track and arrow settings while the map screen is shown. A change of an arrow or
 * gap setting only asks for a redraw (tick); a change of a track filter setting also drops the
 * computed tracks (TrackCache) so they are computed again with the new values.
 */
public final class SettingsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Set arrowKeys;
    public final Set trackKeys;
    public final Context context;
    public final SharedPreferences prefs;
    public final MutableState reloadState;
    public final MutableState tickState;

    public SettingsChangeListener(Set arrowKeys, Set trackKeys, Context context, SharedPreferences prefs, MutableState reloadState, MutableState tickState) {
        this.arrowKeys = arrowKeys;
        this.trackKeys = trackKeys;
        this.context = context;
        this.prefs = prefs;
        this.reloadState = reloadState;
        this.tickState = tickState;
    }

    private static void bump(MutableState state) {
        Object value = state.getValue();
        state.setValue(value instanceof Number ? (Object) (((Number) value).intValue() + 1) : Boolean.TRUE);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key == null) {
            return;
        }
        if (this.trackKeys.contains(key)) {
            TrackCache.cache.clear();
            bump(this.reloadState);
            bump(this.tickState);
        } else if (this.arrowKeys.contains(key)) {
            bump(this.tickState);
        }
    }
}
