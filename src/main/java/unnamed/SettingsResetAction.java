/*
 * Resets one group of settings chosen by a preset key. It writes the default values to the Compose
 * states given to it, to static TrackSettings fields and to shared preferences, then clears the
 * track cache. The switch matches on hashCode first and equals then confirms, so a key that only
 * shares a hash with a preset is treated like an unknown key. Four keys are recognised; any other
 * only sets trackingFlag to true. The cache is cleared on every path.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsResetAction implements Function0 {
    public final SharedPreferences prefs;
    /**
     * Must not be null, since its hashCode is taken directly.
     */
    public final String presetKey;
    /**
     * Each state field is set to the value that the matching preset writes, which keeps the screen
     * in step with the saved preferences.
     */
    public final MutableState showMainTodayTrack;
    public final MutableState locationMaxAccuracy;
    public final MutableState locationGapMinutes;
    public final MutableState locationMaxSpeed;
    public final MutableState mapProvider;
    public final MutableState interfaceLanguage;
    public final MutableState arrowIntervalMeters;
    public final MutableState arrowScalePercent;
    public final MutableState oppositeGapPercent;
    public final MutableState stopMinutes;
    public final MutableState stopRadiusMeters;
    public final MutableState smoothingEnabled;
    public final MutableState smoothingStrength;
    public final MutableState smoothingMaxStep;
    public final MutableState spikeFilterEnabled;
    public final MutableState spikeMinArm;
    public final MutableState spikeReturnMax;
    public final MutableState spikeMinDetour;
    /**
     * Set to true only when the key matches none of the four presets.
     */
    public final MutableState trackingFlag;

    public SettingsResetAction(String presetKey, SharedPreferences prefs, MutableState showMainTodayTrack, MutableState locationMaxAccuracy, MutableState locationGapMinutes, MutableState locationMaxSpeed, MutableState mapProvider, MutableState interfaceLanguage, MutableState arrowIntervalMeters, MutableState arrowScalePercent, MutableState oppositeGapPercent, MutableState stopMinutes, MutableState stopRadiusMeters, MutableState smoothingEnabled, MutableState smoothingStrength, MutableState smoothingMaxStep, MutableState spikeFilterEnabled, MutableState spikeMinArm, MutableState spikeReturnMax, MutableState spikeMinDetour, MutableState trackingFlag) {
        this.presetKey = presetKey;
        this.prefs = prefs;
        this.showMainTodayTrack = showMainTodayTrack;
        this.locationMaxAccuracy = locationMaxAccuracy;
        this.locationGapMinutes = locationGapMinutes;
        this.locationMaxSpeed = locationMaxSpeed;
        this.mapProvider = mapProvider;
        this.interfaceLanguage = interfaceLanguage;
        this.arrowIntervalMeters = arrowIntervalMeters;
        this.arrowScalePercent = arrowScalePercent;
        this.oppositeGapPercent = oppositeGapPercent;
        this.stopMinutes = stopMinutes;
        this.stopRadiusMeters = stopRadiusMeters;
        this.smoothingEnabled = smoothingEnabled;
        this.smoothingStrength = smoothingStrength;
        this.smoothingMaxStep = smoothingMaxStep;
        this.spikeFilterEnabled = spikeFilterEnabled;
        this.spikeMinArm = spikeMinArm;
        this.spikeReturnMax = spikeReturnMax;
        this.spikeMinDetour = spikeMinDetour;
        this.trackingFlag = trackingFlag;
    }

    @Override
    public final Object invoke() {
        String str = this.presetKey;
        SharedPreferences sharedPreferences = this.prefs;
        switch (str.hashCode()) {
            case 1773706008:
                // First preset: location filtering. Accuracy 100 and maximum speed 180 go to
                // states, statics and preferences, while the show-today flag and the 3-minute gap
                // go only to states and preferences.
                if (!str.equals("\u0420\u0430\u0431\u043e\u0442\u0430\u0435\u0442")) {
                    this.trackingFlag.setValue(Boolean.TRUE);
                    break;
                }
                this.showMainTodayTrack.setValue(Boolean.TRUE);
                this.locationMaxAccuracy.setValue(100);
                this.locationGapMinutes.setValue(3);
                this.locationMaxSpeed.setValue(180);
                // Static fields hold doubles, while the states and preferences hold ints.
                TrackSettings.locationMaxAccuracyMeters = 100.0d;
                TrackSettings.locationMaxSpeedKmh = 180.0d;
                // apply() writes asynchronously; states and statics are set before this call, so
                // the screen changes without waiting for the write.
                sharedPreferences.edit().putBoolean("show_main_today_track", true).putInt("location_max_accuracy_meters", 100).putInt("location_gap_minutes", 3).putInt("location_max_speed_kmh", 180).apply();
                break;
            case 32978231:
                // Second preset: the language state and its preference are set to the same fixed
                // string, with no static field involved.
                if (!str.equals("\u042f\u0437\u044b\u043a")) {
                    this.trackingFlag.setValue(Boolean.TRUE);
                    break;
                }
                this.interfaceLanguage.setValue("\u0420\u0443\u0441\u0441\u043a\u0438\u0439");
                sharedPreferences.edit().putString("interface_language", "\u0420\u0443\u0441\u0441\u043a\u0438\u0439").apply();
                break;
            case 523995414:
                // Third preset: track drawing, stop detection, smoothing and spike filtering. Each
                // value goes to a state, a static field and a preference, and metre values become
                // doubles in the statics.
                if (!str.equals("\u0412\u0438\u0437\u0443\u0430\u043b\u0438\u0437\u0430\u0446\u0438\u044f \u0442\u0440\u0435\u043a\u0430")) {
                    this.trackingFlag.setValue(Boolean.TRUE);
                    break;
                }
                this.arrowIntervalMeters.setValue(90);
                this.arrowScalePercent.setValue(600);
                this.oppositeGapPercent.setValue(60);
                this.stopMinutes.setValue(5);
                this.stopRadiusMeters.setValue(40);
                this.smoothingEnabled.setValue(Boolean.TRUE);
                this.smoothingStrength.setValue(60);
                this.smoothingMaxStep.setValue(100);
                this.spikeFilterEnabled.setValue(Boolean.TRUE);
                this.spikeMinArm.setValue(60);
                this.spikeReturnMax.setValue(70);
                this.spikeMinDetour.setValue(160);
                TrackSettings.arrowIntervalMeters = 90.0d;
                TrackSettings.arrowScalePercent = 600;
                TrackSettings.trackOppositeGapPercent = 60;
                TrackSettings.historyStopMinutes = 5;
                TrackSettings.historyStopRadiusMeters = 40.0d;
                TrackSettings.trackSmoothingEnabled = true;
                TrackSettings.trackSmoothingStrengthPercent = 60;
                TrackSettings.trackSmoothingMaxStepMeters = 100.0d;
                TrackSettings.trackSpikeFilterEnabled = true;
                TrackSettings.trackSpikeMinArmMeters = 60.0d;
                TrackSettings.trackSpikeReturnMaxMeters = 70.0d;
                TrackSettings.trackSpikeMinDetourMeters = 160.0d;
                // Preference keys do not always match the static field names; the arrow interval,
                // for instance, is saved under location_arrow_interval_meters.
                sharedPreferences.edit().putInt("location_arrow_interval_meters", 90).putInt("location_arrow_scale_percent", 600).putInt("track_opposite_gap_percent", 60).putInt("history_stop_minutes", 5).putInt("history_stop_radius_meters", 40).putBoolean("track_smoothing_enabled", true).putInt("track_smoothing_strength_percent", 60).putInt("track_smoothing_max_step_meters", 100).putBoolean("track_spike_filter_enabled", true).putInt("track_spike_min_arm_meters", 60).putInt("track_spike_return_max_meters", 70).putInt("track_spike_min_detour_meters", 160).apply();
                break;
            case 1002713459:
                // Fourth preset: the map provider returns to a fixed provider id in both state and
                // preferences, and the reset is logged.
                if (!str.equals("\u041a\u0430\u0440\u0442\u044b")) {
                    this.trackingFlag.setValue(Boolean.TRUE);
                    break;
                }
                this.mapProvider.setValue("maptiler");
                sharedPreferences.edit().putString("map_provider", "maptiler").apply();
                Log.d("KTO_GDE", "MAP PROVIDER RESET=maptiler");
                break;
            default:
                this.trackingFlag.setValue(Boolean.TRUE);
                break;
        }
        // Runs for every key, recognised or not, so no cached track outlives the reset.
        TrackCache.cache.clear();
        return Unit.INSTANCE;
    }
}
