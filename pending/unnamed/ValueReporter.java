package unnamed;

public final class ValueReporter implements Runnable {
    public final n80 listener;
    public final LocationHistoryItem data;
    public final double value;

    public ValueReporter(n80 listener, LocationHistoryItem data, double value) {
        this.listener = listener;
        this.data = data;
        this.value = value;
    }

    /**
     * Reports data's latitude, longitude and label with value through listener.l, on whatever
     * thread runs this.
     */
    @Override
    public final void run() {
        listener.l(data.latitude, data.longitude, value, data.label);
    }
}
