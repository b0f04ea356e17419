/*
 * Coroutine body with two variants picked by kind, each of which starts a background thread and
 * returns at once. Kind 0 passes the string in value to a BackgroundTask2 along with a
 * SettingsSyncCallback that reports into traceView, but only when value and secondaryDir are both
 * non-blank. Kind 1 gives the context and two state updaters, over value, secondaryDir and
 * traceView, to another BackgroundTask2. create keeps the kind, so a copied task runs the same
 * variant.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PreferenceSyncTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Context instance;
    public final MutableState value;
    public final MutableState secondaryDir;
    public final MutableState traceView;

    public PreferenceSyncTask(Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Continuation emitter, int i) {
        super(2, emitter);
        this.kind = i;
        this.instance = context;
        this.value = mutableState;
        this.secondaryDir = mutableState2;
        this.traceView = mutableState3;
    }

    /**
     * The copy shares the same context and states; only the continuation is new.
     */
    @Override
    public final Continuation create(Object obj, Continuation emitter) {
        switch (this.kind) {
            case 0:
                MutableState mutableState = this.traceView;
                return new PreferenceSyncTask(this.instance, this.value, this.secondaryDir, mutableState, emitter, 0);
            default:
                MutableState mutableState2 = this.traceView;
                return new PreferenceSyncTask(this.instance, this.value, this.secondaryDir, mutableState2, emitter, 1);
        }
    }

    /**
     * Runs the copy's body directly; nothing in it suspends, so it has finished when Unit is
     * returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation emitter = (Continuation) obj2;
        switch (this.kind) {
            case 0:
                PreferenceSyncTask preferenceSyncTask = (PreferenceSyncTask) create((CoroutineScope) obj, emitter);
                Unit unit = Unit.INSTANCE;
                preferenceSyncTask.invokeSuspend(unit);
                return unit;
            default:
                PreferenceSyncTask preferenceSyncTask2 = (PreferenceSyncTask) create((CoroutineScope) obj, emitter);
                Unit unit2 = Unit.INSTANCE;
                preferenceSyncTask2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.traceView;
        MutableState mutableState2 = this.secondaryDir;
        MutableState mutableState3 = this.value;
        Context context = this.instance;
        switch (i) {
            case 0:
                ResultKt.throwOnFailure(obj);
                ConcurrentHashMap cache = MapUtils.cache;
                // Both states must hold Strings; when either is blank the sync is skipped and
                // nothing reaches traceView.
                if (!StringsKt.isBlank((String) mutableState3.getValue()) && !StringsKt.isBlank((String) mutableState2.getValue())) {
                    SettingsSync settingsSync = SettingsSync.INSTANCE;
                    // The thread gets the application context, while the callback keeps the
                    // context passed in.
                    Context applicationContext = context.getApplicationContext();
                    applicationContext.getClass();
                    String str = (String) mutableState3.getValue();
                    SettingsSyncCallback handler2 = new SettingsSyncCallback(context, mutableState, 2);
                    str.getClass();
                    // A blank string calls onSynced with false for both arguments at once, with no
                    // thread.
                    if (StringsKt.isBlank(str)) {
                        Boolean bool = Boolean.FALSE;
                        handler2.onSynced(bool, bool);
                        break;
                    } else {
                        // The sync runs on a new thread, and this method does not wait for it.
                        new Thread(new BackgroundTask2(applicationContext, str, handler2, 22)).start();
                        break;
                    }
                }
                break;
            default:
                ResultKt.throwOnFailure(obj);
                AtomicBoolean atomicBoolean = OfflineMapUtils.downloadInProgress;
                // value and secondaryDir go to one updater and traceView to the other; the thread
                // receives both together with the original context, not the application one.
                StateUpdater stateUpdater = new StateUpdater(28, mutableState3, mutableState2);
                StateUpdater2 stateUpdater2 = new StateUpdater2(19, mutableState);
                context.getClass();
                new Thread(new BackgroundTask2(context, stateUpdater, stateUpdater2, 21)).start();
                break;
        }
        return unit;
    }
}
