/*
 * Suspend lambda with two fixed modes chosen by label; each runs once without suspending and
 * returns Unit. Mode 0 either reports that the user must sign in to set up the fall sensor or
 * marks loading and starts a FallDetectionSettingsTask thread. Mode 1 either resets two states or
 * starts the tracking service and a GroupSyncTask thread. invoke builds a fresh instance through
 * create and runs invokeSuspend on it. create copies all fields into a new instance of the same
 * mode with the new continuation.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ConcurrentHashMap;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class SettingsSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set to 0 or 1 by the chosen constructor and never changed afterwards, so it selects a mode
     * rather than a resume point.
     */
    public final int label;

    public final String accountId;
    public final MutableState isLoading;
    public final MutableState statusMessage;
    public final MutableState savedValue;
    public final MutableState errorState;
    public final MutableState targetState;
    /**
     * Holds a MutableState in mode 0 and a String in mode 1; the casts in invokeSuspend and create
     * depend on that pairing.
     */
    public final Object input;
    public final Context context;
    public final SharedPreferences preferences;

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.label) {
            case 0:
                Object input = this.input;
                // Rethrows if the coroutine was resumed with a failure result, before any state is
                // touched.
                ResultKt.throwOnFailure(obj);
                MutableState inputState = (MutableState) input;
                ConcurrentHashMap sharedCache = MapUtils.cache;
                // A blank account id clears loading and shows the sign-in prompt without starting
                // any work.
                if (StringsKt.isBlank(this.accountId)) {
                    this.isLoading.setValue(Boolean.FALSE);
                    this.statusMessage.setValue("Войдите в аккаунт, чтобы настроить датчик падения.");
                } else {
                    // Loading is set and the message cleared before the thread starts, so the
                    // pending save shows at once; the task receives the states and preferences it
                    // updates later.
                    this.isLoading.setValue(Boolean.TRUE);
                    this.statusMessage.setValue("");
                    new Thread(new FallDetectionSettingsTask(this.accountId, this.savedValue, this.errorState, this.targetState, inputState, this.isLoading, this.preferences, this.context, this.statusMessage)).start();
                }
                return Unit.INSTANCE;
            default:
                Object input2 = this.input;
                ResultKt.throwOnFailure(obj);
                String str = (String) input2;
                // When either the account id or the input string is blank, mode 1 only resets the
                // two states.
                if (StringsKt.isBlank(this.accountId) || StringsKt.isBlank(str)) {
                    ConcurrentHashMap cacheRef = MapUtils.cache;
                    // In mode 1 these two states receive an empty list and true, so they hold list
                    // and boolean values rather than the types mode 0 writes.
                    this.isLoading.setValue(CollectionsKt.emptyList());
                    this.statusMessage.setValue(Boolean.TRUE);
                } else {
                    ConcurrentHashMap cacheRef = MapUtils.cache;
                    // A blank saved value is passed on as null.
                    String str2 = (String) this.savedValue.getValue();
                    if (StringsKt.isBlank(str2)) {
                        str2 = null;
                    }
                    // The tracking service is ensured before the background request begins.
                    MapUtils.ensureTrackingService(this.context);
                    // The request runs on a new thread with GroupsLoadHandler and
                    // MemberActionLambda as its handlers, so invokeSuspend returns at once.
                    new Thread(new GroupSyncTask(this.accountId, str, str2, this.context, new GroupsLoadHandler(this.isLoading, this.errorState, this.statusMessage, this.preferences, this.savedValue, this.targetState), new MemberActionLambda(str, this.statusMessage, this.isLoading))).start();
                }
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches do the same thing: create makes a copy that runs immediately with Unit, so
        // the receiving instance only serves as a template.
        switch (this.label) {
            case 0:
                Object inv = create(obj, (Continuation) obj2);
                ((SettingsSaveCoroutine) inv).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                Object inv2 = create(obj, (Continuation) obj2);
                ((SettingsSaveCoroutine) inv2).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    public SettingsSaveCoroutine(String accountId, MutableState isLoading, MutableState statusMessage, MutableState savedValue, MutableState errorState, MutableState targetState, MutableState inputState, SharedPreferences preferences, Context context, Continuation emitter) {
        super(2, emitter);
        this.label = 0;
        this.accountId = accountId;
        this.isLoading = isLoading;
        this.statusMessage = statusMessage;
        this.savedValue = savedValue;
        this.errorState = errorState;
        this.targetState = targetState;
        this.input = inputState;
        this.preferences = preferences;
        this.context = context;
    }

    public SettingsSaveCoroutine(String accountId, String str, Context context, MutableState isLoading, MutableState statusMessage, MutableState savedValue, MutableState errorState, SharedPreferences preferences, MutableState targetState, Continuation emitter) {
        super(2, emitter);
        this.label = 1;
        this.accountId = accountId;
        this.input = str;
        this.context = context;
        this.isLoading = isLoading;
        this.statusMessage = statusMessage;
        this.savedValue = savedValue;
        this.errorState = errorState;
        this.preferences = preferences;
        this.targetState = targetState;
    }

    @Override
    public final Continuation create(Object obj, Continuation emitter) {
        // The matching constructor keeps the mode and sets label again.
        switch (this.label) {
            case 0:
                Object input = this.input;
                return new SettingsSaveCoroutine(this.accountId, this.isLoading, this.statusMessage, this.savedValue, this.errorState, this.targetState, (MutableState) input, this.preferences, this.context, emitter);
            default:
                return new SettingsSaveCoroutine(this.accountId, (String) this.input, this.context, this.isLoading, this.statusMessage, this.savedValue, this.errorState, this.preferences, this.targetState, emitter);
        }
    }
}
