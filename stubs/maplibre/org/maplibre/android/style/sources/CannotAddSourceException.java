// Stand-in for MapLibre's org.maplibre.android.style.sources.CannotAddSourceException (the native
// map SDK cannot run here).
package org.maplibre.android.style.sources;

public class CannotAddSourceException extends RuntimeException {
    public CannotAddSourceException(String message) {
        super(message);
    }
}
