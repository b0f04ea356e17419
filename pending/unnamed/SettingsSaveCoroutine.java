package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ConcurrentHashMap;

/**
 * One class serves two bodies chosen by label: 0 starts FallDetectionSettingsTask, 1 starts
 * GroupSyncTask; each finishes at once and leaves the work to a plain thread.
 */
public final class SettingsSaveCoroutine extends SuspendLambdaBase implements l80 {
    public final int label;

    public final String accountId;
    public final n91 isLoading;
    public final n91 statusMessage;
    public final n91 savedValue;
    public final n91 errorState;
    public final n91 targetState;
    public final Object input;
    public final Context context;
    public final SharedPreferences preferences;

    @Override
    public final Object q(Object obj) {
        // Each body completes in a single step; the started thread keeps running after q returns.
        switch (this.label) {
            case 0:
                Object input = this.input;
                ResultChecks.b0(obj);
                n91 inputState = (n91) input;
                ConcurrentHashMap sharedCache = MapUtils.a;
                // If the account check fails, no thread starts; loading is turned off and a
                // sign-in prompt is shown.
                if (StringUtils2.z(this.accountId)) {
                    this.isLoading.setValue(Boolean.FALSE);
                    this.statusMessage.setValue("Войдите в аккаунт, чтобы настроить датчик падения.");
                } else {
                    // Loading is set before the thread starts, so it is already true when the task
                    // runs.
                    this.isLoading.setValue(Boolean.TRUE);
                    this.statusMessage.setValue("");
                    new Thread(new FallDetectionSettingsTask(this.accountId, this.savedValue, this.errorState, this.targetState, inputState, this.isLoading, this.preferences, this.context, this.statusMessage)).start();
                }
                return tf2.a;
            default:
                Object input2 = this.input;
                ResultChecks.b0(obj);
                String str = (String) input2;
                if (StringUtils2.z(this.accountId) || StringUtils2.z(str)) {
                    ConcurrentHashMap cacheRef = MapUtils.a;
                    this.isLoading.setValue(w10.d);
                    this.statusMessage.setValue(Boolean.TRUE);
                } else {
                    ConcurrentHashMap cacheRef = MapUtils.a;
                    String str2 = (String) this.savedValue.getValue();
                    // A saved value that fails the check is passed on as null.
                    if (StringUtils2.z(str2)) {
                        str2 = null;
                    }
                    MapUtils.N3(this.context);
                    new Thread(new GroupSyncTask(this.accountId, str, str2, this.context, new GroupsLoadHandler(this.isLoading, this.errorState, this.statusMessage, this.preferences, this.savedValue, this.targetState), new MemberActionLambda(str, this.statusMessage, this.isLoading))).start();
                }
                return tf2.a;
        }
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.label) {
            case 0:
                // Builds a fresh copy through o with the given emitter and runs that, so this
                // instance is never resumed itself.
                Object inv = o((Emitter) obj2, obj);
                ((SettingsSaveCoroutine) inv).q(tf2.a);
                return tf2.a;
            default:
                Object inv2 = o((Emitter) obj2, obj);
                ((SettingsSaveCoroutine) inv2).q(tf2.a);
                return tf2.a;
        }
    }

    public SettingsSaveCoroutine(String accountId, n91 isLoading, n91 statusMessage, n91 savedValue, n91 errorState, n91 targetState, n91 inputState, SharedPreferences preferences, Context context, Emitter emitter) {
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

    public SettingsSaveCoroutine(String accountId, String str, Context context, n91 isLoading, n91 statusMessage, n91 savedValue, n91 errorState, SharedPreferences preferences, n91 targetState, Emitter emitter) {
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
    public final Emitter o(Emitter emitter, Object obj) {
        switch (this.label) {
            case 0:
                Object input = this.input;
                return new SettingsSaveCoroutine(this.accountId, this.isLoading, this.statusMessage, this.savedValue, this.errorState, this.targetState, (n91) input, this.preferences, this.context, emitter);
            default:
                return new SettingsSaveCoroutine(this.accountId, (String) this.input, this.context, this.isLoading, this.statusMessage, this.savedValue, this.errorState, this.preferences, this.targetState, emitter);
        }
    }
}
