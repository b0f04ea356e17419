/*
 * Mutable record pairing a timestamp with a segment and flushed flag.
 */
package unnamed;

public final class TrackSample
extends BaseRecord {
    public long timestamp;
    public Segment segment;
    public boolean flushed;
}
