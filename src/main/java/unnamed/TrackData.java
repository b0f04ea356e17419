package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.maplibre.geojson.Point;

/**
 * One day's location history as the map draws it (the decompiled files also call it HistoryCache):
 * the track split into segments at gaps, every point in time order, the direction arrows along
 * the track (those of passes going back over an earlier stretch kept apart, to be drawn on the
 * opposite lane), the long-stay points and the raw history records.
 */
public final class TrackData {
    public final List<List<Point>> segments;
    public final List<DirectionArrow> arrows;
    public final List<Point> points;
    public final List<Point> stops;
    public final List<LocationHistoryItem> records;
    public final List<DirectionArrow> oppositeArrows;

    public TrackData(List<List<Point>> segments, List<DirectionArrow> arrows, List<Point> points, List<Point> stops,
                     List<LocationHistoryItem> records, List<DirectionArrow> oppositeArrows) {
        this.segments = segments;
        this.arrows = arrows;
        this.points = points;
        this.stops = stops;
        this.records = records;
        this.oppositeArrows = oppositeArrows;
    }

    public static TrackData empty() {
        return new TrackData(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
    }

    /**
     * Kotlin copy with a default mask: bit i set keeps field i (in constructor order) of track.
     * Here the given values are field 0 (segments) and field 2 (points); the third is unused.
     */
    @SuppressWarnings("unchecked")
    public static TrackData copy(TrackData track, List segments, List points, Object unused, int mask) {
        return copyMasked(track, new Object[] {segments, null, points, null, null, null}, mask);
    }

    /** As copy, for the records (field 4); the first two values are unused. */
    public static TrackData copyWith(TrackData track, Object unused1, Object unused2, List records, int mask) {
        return copyMasked(track, new Object[] {null, null, null, null, records, null}, mask);
    }

    @SuppressWarnings("unchecked")
    private static TrackData copyMasked(TrackData track, Object[] values, int mask) {
        Object[] fields = {track.segments, track.arrows, track.points, track.stops, track.records, track.oppositeArrows};
        for (int i = 0; i < fields.length; i++) {
            if ((mask & (1 << i)) == 0) {
                fields[i] = values[i];
            }
        }
        return new TrackData((List<List<Point>>) fields[0], (List<DirectionArrow>) fields[1], (List<Point>) fields[2],
                (List<Point>) fields[3], (List<LocationHistoryItem>) fields[4], (List<DirectionArrow>) fields[5]);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TrackData)) return false;
        TrackData t = (TrackData) other;
        return segments.equals(t.segments) && arrows.equals(t.arrows) && points.equals(t.points) && stops.equals(t.stops)
                && records.equals(t.records) && oppositeArrows.equals(t.oppositeArrows);
    }

    @Override
    public int hashCode() {
        int h = segments.hashCode();
        h = h * 31 + arrows.hashCode();
        h = h * 31 + points.hashCode();
        h = h * 31 + stops.hashCode();
        h = h * 31 + records.hashCode();
        return h * 31 + oppositeArrows.hashCode();
    }

    @Override
    public String toString() {
        return "TrackData(segments=" + segments.size() + ", arrows=" + arrows.size() + ", points=" + points.size()
                + ", stops=" + stops.size() + ", records=" + records.size() + ", oppositeArrows=" + oppositeArrows.size() + ")";
    }
}
