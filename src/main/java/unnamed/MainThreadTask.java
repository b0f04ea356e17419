package unnamed;

/**
 * Work posted to the main thread. Kind 3 publishes a call state (target is a CallState) on
 * CallManager.stateFlow.
 */
public final class MainThreadTask implements Runnable {
    public final int kind;
    public final Object target;

    public MainThreadTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Success callbacks of background requests (NetworkTask 13/16/20/24, ChatRequestTask 19)
            case 13:
            case 16:
            case 19:
            case 20:
            case 24:
                ((kotlin.jvm.functions.Function0) target).invoke();
                return;
            case 3:
            default:
                CallManager.stateFlow.setValue((CallState) target);
                return;
        }
    }
}
