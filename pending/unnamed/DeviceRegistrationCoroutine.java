package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * One class serves two coroutines chosen by variant; create copies all fields and keeps the same
 * variant.
 */
public final class DeviceRegistrationCoroutine extends SuspendLambdaBase implements TwoArgFunction {
    public final ValueState errorState;
    public final ValueState loadingState;
    public final ValueState resultState;
    public final String key;
    public final String requestArg;
    public final int variant;

    public DeviceRegistrationCoroutine(String str, String str2, ValueState valueState, ValueState valueState2, ValueState valueState3, TaskContinuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.key = str;
        this.requestArg = str2;
        this.errorState = valueState;
        this.loadingState = valueState2;
        this.resultState = valueState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Both variants build a fresh instance bound to the continuation and run it with
                // Unit.
                return ((DeviceRegistrationCoroutine) create((TaskContinuation) obj2, (TaskScope) obj)).invokeSuspend(UnitResult.INSTANCE);
            default:
                return ((DeviceRegistrationCoroutine) create((TaskContinuation) obj2, (TaskScope) obj)).invokeSuspend(UnitResult.INSTANCE);
        }
    }

    @Override
    public final TaskContinuation create(TaskContinuation continuation, Object obj) {
        switch (this.variant) {
            case 0:
                ValueState valueState = this.resultState;
                return new DeviceRegistrationCoroutine(this.key, this.requestArg, this.errorState, this.loadingState, valueState, continuation, 0);
            default:
                ValueState valueState2 = this.resultState;
                return new DeviceRegistrationCoroutine(this.key, this.requestArg, this.errorState, this.loadingState, valueState2, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                // A failure result is rethrown before any work is done.
                ResultChecks.throwOnFailure(obj);
                String token = this.key;
                // A blank key starts no request; only the error message is set.
                if (StringUtils2.isBlank(token)) {
                    ConcurrentHashMap sharedMap = MapUtils.sharedMap;
                    this.errorState.setValue("Устройство ещё не зарегистрировано");
                } else {
                    ConcurrentHashMap sharedMap = MapUtils.sharedMap;
                    // The request runs on its own thread, and its outcome reaches the three states
                    // through the handlers.
                    new Thread(new BackgroundTask(this.requestArg, token, new SettingsTextHandler(14, this.loadingState, this.resultState, this.errorState), new StateUpdater2(16, this.errorState), 5)).start();
                }
                return UnitResult.INSTANCE;
            default:
                ResultChecks.throwOnFailure(obj);
                // Runs only when key equals that literal; for any other key nothing happens.
                if (ObjectUtils.areEqual(this.key, "О приложении")) {
                    ConcurrentHashMap sharedMap = MapUtils.sharedMap;
                    // In this variant errorState holds a Boolean and loadingState a String, both
                    // reset before the request starts.
                    this.errorState.setValue(Boolean.TRUE);
                    this.loadingState.setValue("");
                    StatePairCallback onSuccess = new StatePairCallback(1, this.resultState, this.errorState);
                    StatePairCallback onError = new StatePairCallback(0, this.resultState, this.errorState);
                    new Thread(new BackgroundTask2(this.requestArg, onSuccess, onError, 17)).start();
                }
                return UnitResult.INSTANCE;
        }
    }
}
