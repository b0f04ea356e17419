package unnamed;

/**
 * The in-memory copy of the track and location filter settings that the map's track drawing reads.
 * The settings screen writes each value here when it changes one (SettingAdjuster) or resets a
 * section (SettingsResetAction), and stores the same value in the `kto_gde` preferences. Distances
 * are doubles because the track geometry works in metres; the defaults are the reset values.
 */
public final class TrackSettings {
    /** location_max_accuracy_meters: fixes less accurate than this are dropped. */
    public static volatile double locationMaxAccuracyMeters = 100.0d;
    /** location_max_speed_kmh: fixes implying a faster jump are dropped. */
    public static volatile double locationMaxSpeedKmh = 180.0d;
    /** location_arrow_interval_meters: distance between direction arrows on a track. */
    public static volatile double arrowIntervalMeters = 90.0d;
    /** location_arrow_scale_percent: size of the direction arrows. */
    public static volatile int arrowScalePercent = 600;
    /** track_opposite_gap_percent: gap between the two lanes of a track driven both ways. */
    public static volatile int trackOppositeGapPercent = 60;
    /** history_stop_minutes: a stay this long counts as a stop. */
    public static volatile int historyStopMinutes = 5;
    /** history_stop_radius_meters: radius within which a stay counts as one stop. */
    public static volatile double historyStopRadiusMeters = 40.0d;
    /** track_smoothing_enabled. */
    public static volatile boolean trackSmoothingEnabled = true;
    /** track_smoothing_strength_percent. */
    public static volatile int trackSmoothingStrengthPercent = 60;
    /** track_smoothing_max_step_meters: smoothing moves a point at most this far. */
    public static volatile double trackSmoothingMaxStepMeters = 100.0d;
    /** track_spike_filter_enabled. */
    public static volatile boolean trackSpikeFilterEnabled = true;
    /** track_spike_min_arm_meters: shortest arm of an out-and-back spike that is removed. */
    public static volatile double trackSpikeMinArmMeters = 60.0d;
    /** track_spike_return_max_meters: how close the return must come to count as a spike. */
    public static volatile double trackSpikeReturnMaxMeters = 70.0d;
    /** track_spike_min_detour_meters: shortest detour that counts as a spike. */
    public static volatile double trackSpikeMinDetourMeters = 160.0d;

    private TrackSettings() {
    }
}
