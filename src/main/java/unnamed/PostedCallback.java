/*
 * Captures a listener and a long, so that running it later boxes the value as a Long and hands it
 * to the listener's onValue.
 */
package unnamed;

public final class PostedCallback implements Runnable {
    public final PlacesListener target;
    public final long value;

    public PostedCallback(PlacesListener listener, long v) {
        target = listener;
        value = v;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PlacesListener listener = target;
        long v = value;
        Long placeId = Long.valueOf(v);
        listener.onValue(placeId);
    }
}
