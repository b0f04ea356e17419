/*
 * Callback wrapper that passes a success or failure on to the wrapped callback and then shuts down
 * the thread pool. The pool therefore lives only until the first outcome arrives.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorOwningCallback extends CameraFactory {
    public final CameraFactory delegate;
    public final ThreadPoolExecutor executor;

    public ExecutorOwningCallback(CameraFactory cameraFactory, ThreadPoolExecutor executorService) {
        this.delegate = cameraFactory;
        this.executor = executorService;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        try {
            this.delegate.onFailure(throwable);
        } finally {
            // In finally, so the pool shuts down even when the delegate throws. Shutdown lets
            // queued tasks finish but accepts no new ones.
            this.executor.shutdown();
        }
    }

    @Override
    public final void onSuccess(GestureHost gestureHost) {
        try {
            this.delegate.onSuccess(gestureHost);
        } finally {
            this.executor.shutdown();
        }
    }
}
