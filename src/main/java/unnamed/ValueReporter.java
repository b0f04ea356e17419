package unnamed;

import kotlin.jvm.functions.Function4;

public final class ValueReporter implements Runnable {
    public final Function4 listener;
    public final LocationHistoryItem data;
    public final double value;

    public ValueReporter(Function4 listener, LocationHistoryItem data, double value) {
        this.listener = listener;
        this.data = data;
        this.value = value;
    }

    /**
     * Reports data's latitude, longitude and label with value through listener.l, on whatever
     * thread runs this.
     * LocationHistoryItem keeps the position as point and the label (its time) as recordedAt.
     */
    @Override
    public final void run() {
        listener.invoke(data.point.latitude(), data.point.longitude(), value, data.recordedAt);
    }
}
