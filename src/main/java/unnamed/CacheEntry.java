package unnamed;

/** A cached day history with the time (epoch ms) it was stored; Registry keeps one per member uid. */
public final class CacheEntry {
    public final TrackData track;
    public final long storedAt;

    public CacheEntry(TrackData track, long storedAt) {
        this.track = track;
        this.storedAt = storedAt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CacheEntry)) return false;
        CacheEntry entry = (CacheEntry) other;
        return storedAt == entry.storedAt && track.equals(entry.track);
    }

    @Override
    public int hashCode() {
        return track.hashCode() * 31 + Long.hashCode(storedAt);
    }

    @Override
    public String toString() {
        return "CacheEntry(track=" + track + ", storedAt=" + storedAt + ")";
    }
}
