/*
 * A two-argument suspend lambda whose variant picks one of two actions; neither action suspends,
 * and each returns Unit. Variant 0 writes an error message when key is blank. Otherwise it starts
 * a BackgroundTask with requestArg and key, whose callbacks update the loading, result and error
 * states. Variant 1 acts only when key equals one fixed string. create copies every captured field
 * and the variant into a new instance, and invoke runs that copy.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DeviceRegistrationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState errorState;
    public final MutableState loadingState;
    public final MutableState resultState;
    public final String key;
    public final String requestArg;
    public final int variant;

    public DeviceRegistrationCoroutine(String str, String str2, MutableState valueState, MutableState valueState2, MutableState valueState3, Continuation continuation, int i) {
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
                // A fresh instance is built for the given continuation and run at once; both
                // branches behave the same.
                return ((DeviceRegistrationCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((DeviceRegistrationCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                MutableState valueState = this.resultState;
                // The variant is passed on explicitly; without it the copy would run the other
                // branch.
                return new DeviceRegistrationCoroutine(this.key, this.requestArg, this.errorState, this.loadingState, valueState, continuation, 0);
            default:
                MutableState valueState2 = this.resultState;
                return new DeviceRegistrationCoroutine(this.key, this.requestArg, this.errorState, this.loadingState, valueState2, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                // throwOnFailure rethrows when the lambda was resumed with a failed result.
                ResultKt.throwOnFailure(obj);
                String token = this.key;
                // isBlank treats empty and whitespace-only keys alike, so neither one starts a
                // request.
                if (StringsKt.isBlank(token)) {
                    ConcurrentHashMap sharedMap = MapUtils.sharedMap;
                    this.errorState.setValue("Устройство ещё не зарегистрировано");
                } else {
                    ConcurrentHashMap sharedMap = MapUtils.sharedMap;
                    new Thread(new BackgroundTask(this.requestArg, token, new SettingsTextHandler(14, this.loadingState, this.resultState, this.errorState), new StateUpdater2(16, this.errorState), 5)).start();
                }
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                // For any other key this variant changes no state and returns Unit.
                if (Intrinsics.areEqual(this.key, "О приложении")) {
                    ConcurrentHashMap sharedMap = MapUtils.sharedMap;
                    // In this variant errorState holds a Boolean and loadingState a string, so the
                    // field names do not match their roles here.
                    this.errorState.setValue(Boolean.TRUE);
                    this.loadingState.setValue("");
                    // Both callbacks share resultState and errorState; the first argument selects
                    // which StatePairCallback behaviour runs.
                    StatePairCallback onSuccess = new StatePairCallback(1, this.resultState, this.errorState);
                    StatePairCallback onError = new StatePairCallback(0, this.resultState, this.errorState);
                    new Thread(new BackgroundTask2(this.requestArg, onSuccess, onError, 17)).start();
                }
                return Unit.INSTANCE;
        }
    }
}
