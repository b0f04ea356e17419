/*
 * Step handler for numeric tuning settings and the map provider choice, selected by action. Each
 * numeric action reads the current MutableState value, moves it by a fixed step, bounds it on the
 * side it moved toward, and hands it with the state to HashUtils.clampSetting. It then copies the
 * returned number into a TrackSettings field and stores whatever the state now holds with
 * HashUtils.saveSetting under a preferences key. Actions for speed, opposite gap, accuracy and gap
 * minutes also empty TrackCache.cache afterwards. The two provider actions write the state and
 * preferences directly and log the change.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingAdjuster
implements Function0 {
    /**
     * Odd actions from 3 to 25 step a setting down and the even action after each steps the same
     * setting up; 0 raises speed, and any value outside 0 to 26 lowers it.
     */
    public final int action;
    /**
     * Holds the value being adjusted; the step actions cast it to Number, so a non-Number value
     * there throws ClassCastException, while actions 1 and 2 store a String in it.
     */
    public final MutableState setting;
    /**
     * A fresh Editor is taken from it on each call; the provider actions apply their own edit, and
     * the numeric actions pass the editor to HashUtils.saveSetting.
     */
    public final SharedPreferences preferences;

    public SettingAdjuster(SharedPreferences sharedPreferences, MutableState mutableState, int action) {
        this.action = action;
        this.preferences = sharedPreferences;
        this.setting = mutableState;
    }

    /**
     * Bounds are one-sided: a decrement only applies a floor and an increment only applies a cap,
     * so a state above the maximum keeps its excess when lowered. Each call moves one step;
     * reaching a bound takes repeated calls.
     */
    @Override
    public final Object invoke() {
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.setting;
        SharedPreferences sharedPreferences = this.preferences;
        switch (action) {
            // Any action not listed below lands here and lowers the maximum speed by 10 with a
            // floor of 50; from 55, 55 − 10 = 45 becomes 50.
            default: {
                int value = ((Number)mutableState.getValue()).intValue() - 10;
                int clamped = value < 50 ? 50 : value;
                // clampSetting receives the bounded value and the state; its return, read as a
                // Number, becomes the global value.
                TrackSettings.locationMaxSpeedKmh = ((Number)HashUtils.clampSetting(clamped, mutableState)).intValue();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // The state is read again rather than using clamped, so whatever clampSetting left
                // in it is what gets stored.
                HashUtils.saveSetting((Number)mutableState.getValue(), editor, "location_max_speed_kmh");
                // The cache is emptied only after the new value has been handed to saveSetting.
                TrackCache.cache.clear();
                return unit;
            }
            // Raises the same speed value by 10, capped at 400: from 395, 405 becomes 400.
            case 0: {
                int value = ((Number)mutableState.getValue()).intValue() + 10;
                int clamped = value > 400 ? 400 : value;
                TrackSettings.locationMaxSpeedKmh = ((Number)HashUtils.clampSetting(clamped, mutableState)).intValue();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                HashUtils.saveSetting((Number)mutableState.getValue(), editor, "location_max_speed_kmh");
                TrackCache.cache.clear();
                return unit;
            }
            // The provider actions skip clampSetting and call apply on their own edit, which
            // updates the in-memory preferences at once and writes to disk asynchronously.
            case 1: {
                mutableState.setValue("maptiler");
                sharedPreferences.edit().putString("map_provider", "maptiler").apply();
                Log.d("KTO_GDE", "MAP PROVIDER CHANGED=maptiler");
                return unit;
            }
            // Mirror of action 1 with the other provider value; both log the new value after
            // saving it.
            case 2: {
                mutableState.setValue("current");
                sharedPreferences.edit().putString("map_provider", "current").apply();
                Log.d("KTO_GDE", "MAP PROVIDER CHANGED=current");
                return unit;
            }
            // Actions 3 and 4 move the arrow interval in steps of 10, floor 40 and cap 200;
            // neither touches the cache.
            case 3: {
                int value = ((Number)mutableState.getValue()).intValue() - 10;
                int clamped = value < 40 ? 40 : value;
                TrackSettings.arrowIntervalMeters = ((Number)HashUtils.clampSetting(clamped, mutableState)).intValue();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                HashUtils.saveSetting((Number)mutableState.getValue(), editor, "location_arrow_interval_meters");
                return unit;
            }
            case 4: {
                int value = ((Number)mutableState.getValue()).intValue() + 10;
                int clamped = value > 200 ? 200 : value;
                TrackSettings.arrowIntervalMeters = ((Number)HashUtils.clampSetting(clamped, mutableState)).intValue();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                HashUtils.saveSetting((Number)mutableState.getValue(), editor, "location_arrow_interval_meters");
                return unit;
            }
            // Actions 5 and 6 move the arrow scale in steps of 50 between 400 and 800.
            case 5: {
                int value = ((Number)mutableState.getValue()).intValue() - 50;
                int clamped = value < 400 ? 400 : value;
                TrackSettings.arrowScalePercent = ((Number)HashUtils.clampSetting(clamped, mutableState)).intValue();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                HashUtils.saveSetting((Number)mutableState.getValue(), editor, "location_arrow_scale_percent");
                return unit;
            }
            case 6: {
                // Example: 780 + 50 = 830, capped to 800.
                int value = ((Number)mutableState.getValue()).intValue() + 50;
                int clamped = value > 800 ? 800 : value;
                TrackSettings.arrowScalePercent = ((Number)HashUtils.clampSetting(clamped, mutableState)).intValue();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                HashUtils.saveSetting((Number)mutableState.getValue(), editor, "location_arrow_scale_percent");
                return unit;
            }
            // Actions 7 and 8 move the opposite gap in steps of 20 between 20 and 100, and both
            // clear the cache.
            case 7: {
                int value = ((Number)mutableState.getValue()).intValue() - 20;
                int clamped = value < 20 ? 20 : value;
                TrackSettings.trackOppositeGapPercent = ((Number)HashUtils.clampSetting(clamped, mutableState)).intValue();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                HashUtils.saveSetting((Number)mutableState.getValue(), editor, "track_opposite_gap_percent");
                TrackCache.cache.clear();
                return unit;
            }
            case 8: {
                int value = ((Number)mutableState.getValue()).intValue() + 20;
                int clamped = value > 100 ? 100 : value;
                TrackSettings.trackOppositeGapPercent = ((Number)HashUtils.clampSetting(clamped, mutableState)).intValue();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                HashUtils.saveSetting((Number)mutableState.getValue(), editor, "track_opposite_gap_percent");
                TrackCache.cache.clear();
                return unit;
            }
            // Actions 9 and 10 move the stop minutes by 1 between 1 and 60.
            case 9: {
                int value = ((Number)mutableState.getValue()).intValue() - 1;
                int clamped = value < 1 ? 1 : value;
                TrackSettings.historyStopMinutes = ((Number)HashUtils.clampSetting(clamped, mutableState)).intValue();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                HashUtils.saveSetting((Number)mutableState.getValue(), editor, "history_stop_minutes");
                return unit;
            }
            case 10: {
                int value = ((Number)mutableState.getValue()).intValue() + 1;
                int clamped = value > 60 ? 60 : value;
                TrackSettings.historyStopMinutes = ((Number)HashUtils.clampSetting(clamped, mutableState)).intValue();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                HashUtils.saveSetting((Number)mutableState.getValue(), editor, "history_stop_minutes");
                return unit;
            }
            // Actions 11 and 12 move the stop radius by 10 between 10 and 200.
            case 11: {
                int value = ((Number)mutableState.getValue()).intValue() - 10;
                int clamped = value < 10 ? 10 : value;
                TrackSettings.historyStopRadiusMeters = ((Number)HashUtils.clampSetting(clamped, mutableState)).intValue();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                HashUtils.saveSetting((Number)mutableState.getValue(), editor, "history_stop_radius_meters");
                return unit;
            }
            case 12: {
                int value = ((Number)mutableState.getValue()).intValue() + 10;
                int clamped = value > 200 ? 200 : value;
                TrackSettings.historyStopRadiusMeters = ((Number)HashUtils.clampSetting(clamped, mutableState)).intValue();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                HashUtils.saveSetting((Number)mutableState.getValue(), editor, "history_stop_radius_meters");
                return unit;
            }
            // Actions 13 and 14 move smoothing strength by 10 between 0 and 80; from 5, a
            // decrement gives −5 and lands on 0.
            case 13: {
                int value = ((Number)mutableState.getValue()).intValue() - 10;
                int clamped = value < 0 ? 0 : value;
                TrackSettings.trackSmoothingStrengthPercent = ((Number)HashUtils.clampSetting(clamped, mutableState)).intValue();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                HashUtils.saveSetting((Number)mutableState.getValue(), editor, "track_smoothing_strength_percent");
                return unit;
            }
            case 14: {
                int value = ((Number)mutableState.getValue()).intValue() + 10;
                int clamped = value > 80 ? 80 : value;
                TrackSettings.trackSmoothingStrengthPercent = ((Number)HashUtils.clampSetting(clamped, mutableState)).intValue();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                HashUtils.saveSetting((Number)mutableState.getValue(), editor, "track_smoothing_strength_percent");
                return unit;
            }
            // Actions 15 and 16 move the smoothing maximum step by 20 between 20 and 300.
            case 15: {
                int value = ((Number)mutableState.getValue()).intValue() - 20;
                int clamped = value < 20 ? 20 : value;
                TrackSettings.trackSmoothingMaxStepMeters = ((Number)HashUtils.clampSetting(clamped, mutableState)).intValue();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                HashUtils.saveSetting((Number)mutableState.getValue(), editor, "track_smoothing_max_step_meters");
                return unit;
            }
            case 16: {
                int value = ((Number)mutableState.getValue()).intValue() + 20;
                int clamped = value > 300 ? 300 : value;
                TrackSettings.trackSmoothingMaxStepMeters = ((Number)HashUtils.clampSetting(clamped, mutableState)).intValue();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                HashUtils.saveSetting((Number)mutableState.getValue(), editor, "track_smoothing_max_step_meters");
                return unit;
            }
            // Actions 17 and 18 move the spike minimum arm by 50 between 50 and 1000.
            case 17: {
                int value = ((Number)mutableState.getValue()).intValue() - 50;
                int clamped = value < 50 ? 50 : value;
                TrackSettings.trackSpikeMinArmMeters = ((Number)HashUtils.clampSetting(clamped, mutableState)).intValue();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                HashUtils.saveSetting((Number)mutableState.getValue(), editor, "track_spike_min_arm_meters");
                return unit;
            }
            case 18: {
                int value = ((Number)mutableState.getValue()).intValue() + 50;
                int clamped = value > 1000 ? 1000 : value;
                TrackSettings.trackSpikeMinArmMeters = ((Number)HashUtils.clampSetting(clamped, mutableState)).intValue();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                HashUtils.saveSetting((Number)mutableState.getValue(), editor, "track_spike_min_arm_meters");
                return unit;
            }
            // Actions 19 and 20 move the spike return distance by 20 between 20 and 500.
            case 19: {
                int value = ((Number)mutableState.getValue()).intValue() - 20;
                int clamped = value < 20 ? 20 : value;
                TrackSettings.trackSpikeReturnMaxMeters = ((Number)HashUtils.clampSetting(clamped, mutableState)).intValue();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                HashUtils.saveSetting((Number)mutableState.getValue(), editor, "track_spike_return_max_meters");
                return unit;
            }
            case 20: {
                int value = ((Number)mutableState.getValue()).intValue() + 20;
                int clamped = value > 500 ? 500 : value;
                TrackSettings.trackSpikeReturnMaxMeters = ((Number)HashUtils.clampSetting(clamped, mutableState)).intValue();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                HashUtils.saveSetting((Number)mutableState.getValue(), editor, "track_spike_return_max_meters");
                return unit;
            }
            // Actions 21 and 22 move the minimum detour by 100 between 100 and 3000.
            case 21: {
                int value = ((Number)mutableState.getValue()).intValue() - 100;
                int clamped = value < 100 ? 100 : value;
                TrackSettings.trackSpikeMinDetourMeters = ((Number)HashUtils.clampSetting(clamped, mutableState)).intValue();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                HashUtils.saveSetting((Number)mutableState.getValue(), editor, "track_spike_min_detour_meters");
                return unit;
            }
            case 22: {
                int value = ((Number)mutableState.getValue()).intValue() + 100;
                int clamped = value > 3000 ? 3000 : value;
                TrackSettings.trackSpikeMinDetourMeters = ((Number)HashUtils.clampSetting(clamped, mutableState)).intValue();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                HashUtils.saveSetting((Number)mutableState.getValue(), editor, "track_spike_min_detour_meters");
                return unit;
            }
            // Actions 23 and 24 move the accuracy limit by 10 between 10 and 500, and both clear
            // the cache.
            case 23: {
                int value = ((Number)mutableState.getValue()).intValue() - 10;
                int clamped = value < 10 ? 10 : value;
                TrackSettings.locationMaxAccuracyMeters = ((Number)HashUtils.clampSetting(clamped, mutableState)).intValue();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                HashUtils.saveSetting((Number)mutableState.getValue(), editor, "location_max_accuracy_meters");
                TrackCache.cache.clear();
                return unit;
            }
            case 24: {
                int value = ((Number)mutableState.getValue()).intValue() + 10;
                int clamped = value > 500 ? 500 : value;
                TrackSettings.locationMaxAccuracyMeters = ((Number)HashUtils.clampSetting(clamped, mutableState)).intValue();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                HashUtils.saveSetting((Number)mutableState.getValue(), editor, "location_max_accuracy_meters");
                TrackCache.cache.clear();
                return unit;
            }
            // Actions 25 and 26 move the gap minutes by 1 between 1 and 30; here the result of
            // clampSetting is read but not assigned, so the new value reaches the state, the
            // preferences and an emptied cache.
            case 25: {
                int value = ((Number)mutableState.getValue()).intValue() - 1;
                int clamped = value < 1 ? 1 : value;
                ((Number)HashUtils.clampSetting(clamped, mutableState)).intValue();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                HashUtils.saveSetting((Number)mutableState.getValue(), editor, "location_gap_minutes");
                TrackCache.cache.clear();
                return unit;
            }
            case 26: 
        }
        // Reached only by action 26, which has no body inside the switch: raises the gap minutes
        // by 1 with a cap of 30, so 30 + 1 = 31 stays at 30.
        int value = ((Number)mutableState.getValue()).intValue() + 1;
        int clamped = value > 30 ? 30 : value;
        ((Number)HashUtils.clampSetting(clamped, mutableState)).intValue();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        HashUtils.saveSetting((Number)mutableState.getValue(), editor, "location_gap_minutes");
        TrackCache.cache.clear();
        return unit;
    }
}
