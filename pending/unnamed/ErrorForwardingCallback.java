/*
 * A job completion handler. On cancellation it reads its job's state and resumes resultSink with a
 * failure built from the cause when the state is a Failure, or with the unwrapped state otherwise.
 */
package unnamed;

public final class ErrorForwardingCallback extends JobCompletionHandler {

    public final CancellableResumable resultSink;

    public ErrorForwardingCallback(CancellableResumable resultSink) {
        this.resultSink = resultSink;
    }

    @Override
    public final boolean isHandled() {
        return false;
    }

    @Override
    public final void onCancel(Throwable cause) {
        Object result = getJob().getState();
        boolean failed = result instanceof Failure;
        Resumable sink = resultSink;
        if (failed) {
            sink.resume(ResultChecks.failure(((Failure) result).cause));
        } else {
            sink.resume(ObjectUtils.unwrapState(result));
        }
    }
}
