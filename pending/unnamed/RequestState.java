/*
 * Holds per-request state. Start time and retry count begin at zero, session and config stay null
 * until set, and the final pending queue is created once per instance.
 */
package unnamed;

public final class RequestState {
    public long startTime;
    public SessionHandle session;
    public RequestConfig config;
    public int retryCount;
    public final PendingQueue pending;

    public RequestState() {
        startTime = 0L;
        retryCount = 0;
        PendingQueue pendingQueue = new PendingQueue();
        pending = pendingQueue;
    }
}
