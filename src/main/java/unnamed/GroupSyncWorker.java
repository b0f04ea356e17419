/*
 * Coroutine body with five variants selected by caseIndex, each built from four captured values:
 * an input, two extra values and a state object. invoke makes a fresh copy through create and runs
 * its invokeSuspend with Unit. Four variants hand their work to a new Thread together with a state
 * updater and return at once. Variant 3 instead fetches a group's participant ids inline, parses
 * the JSON response and saves the distinct ids into preferences and state. No branch suspends, so
 * each run completes within the invoke call.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import java.util.Set;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GroupSyncWorker extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * create maps any value outside 1 to 4, including 0, to 5, which invokeSuspend handles in its
     * default branch.
     */
    public final int caseIndex;
    public Object input;
    public final Object secondInput;
    public final Object thirdInput;
    public final Object stateFlow;

    public GroupSyncWorker(Object input, Object secondInput, Object thirdInput, Object stateFlow, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.input = input;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        switch (this.caseIndex) {
            case 1: {
                obj3 = create(obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                ((GroupSyncWorker) obj3).invokeSuspend(unit2);
                return unit2;
            }
            case 2: {
                obj3 = create(obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                ((GroupSyncWorker) obj3).invokeSuspend(unit3);
                return unit3;
            }
            case 3: {
                obj3 = create(obj, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                ((GroupSyncWorker) obj3).invokeSuspend(unit4);
                return unit4;
            }
            case 4: {
                obj3 = create(obj, (Continuation) obj2);
                Unit unit5 = Unit.INSTANCE;
                ((GroupSyncWorker) obj3).invokeSuspend(unit5);
                return unit5;
            }
            default: {
                obj3 = create(obj, (Continuation) obj2);
                Unit unit6 = Unit.INSTANCE;
                ((GroupSyncWorker) obj3).invokeSuspend(unit6);
                return unit6;
            }
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        GroupSyncWorker groupSession;
        switch (this.caseIndex) {
            case 1:
                groupSession = new GroupSyncWorker((String) this.input, (List) this.secondInput, (String) this.thirdInput, (MutableState) this.stateFlow, continuation, 1);
                return groupSession;
            case 2:
                groupSession = new GroupSyncWorker((String) this.input, (String) this.secondInput, (MutableState) this.thirdInput, (MutableState) this.stateFlow, continuation, 2);
                return groupSession;
            case 3:
                groupSession = new GroupSyncWorker((String) this.input, (MutableState) this.secondInput, (SharedPreferences) this.thirdInput, (MutableState) this.stateFlow, continuation, 3);
                return groupSession;
            case 4:
                groupSession = new GroupSyncWorker((List) this.input, (Context) this.secondInput, (String) this.thirdInput, (MutableIntState) this.stateFlow, continuation, 4);
                return groupSession;
            default:
                groupSession = new GroupSyncWorker((String) this.input, (String) this.secondInput, (Context) this.thirdInput, (MutableState) this.stateFlow, continuation, 5);
                return groupSession;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.caseIndex) {
            case 1: {
                // Rethrows if the resume value is a failure result; otherwise the body runs
                // straight through.
                ResultKt.throwOnFailure(obj);
                String scope2 = (String) this.input;
                List list = (List) this.secondInput;
                String s = (String) this.thirdInput;
                StateUpdater2 updater = new StateUpdater2(12, (MutableState) this.stateFlow);
                ConcurrentHashMap cache = GroupApi.cache;
                // The work runs on its own thread, so this case returns immediately while the
                // updater later writes stateFlow.
                new Thread(new BackgroundTask(scope2, list, updater, s)).start();
                return Unit.INSTANCE;
            }
            case 2: {
                String s2 = (String) this.secondInput;
                ResultKt.throwOnFailure(obj);
                String message = (String) this.input;
                // Both the message in input and s2 must be non-blank, otherwise nothing is sent.
                if (!StringsKt.isBlank(message) && !StringsKt.isBlank(s2)) {
                    StateUpdater stateUpdater = new StateUpdater(24, (MutableState) this.thirdInput, (MutableState) this.stateFlow);
                    StateUpdater2 updater = new StateUpdater2(14, (MutableState) this.stateFlow);
                    ConcurrentHashMap cache = GroupApi.cache;
                    // The ChatRequestTask gets two updaters: one over both states and one over
                    // stateFlow alone.
                    new Thread(new ChatRequestTask(s2, 0, message, stateUpdater, updater, 0)).start();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                SharedPreferences preferences = (SharedPreferences) this.thirdInput;
                MutableState participants = (MutableState) this.stateFlow;
                MutableState loaded = (MutableState) this.secondInput;
                ResultKt.throwOnFailure(obj);
                String groupUid = (String) this.input;
                // Runs only for a non-blank group id, and only while loaded is false. loaded turns
                // true only after the fetch and parse succeed, so a failed attempt is retried on
                // the next run.
                if (!StringsKt.isBlank(groupUid)) {
                    ConcurrentHashMap cache = GroupApi.cache;
                    if (!(Boolean) loaded.getValue()) {
                        try {
                            // The fetch runs on whichever thread executes this coroutine, not on a
                            // separate Thread as in the other cases.
                            JSONObject jSONObject = new JSONObject(GroupApi.fetch("http://203.0.113.10:8000/favorites", groupUid));
                            // A response without participant_device_uids is treated as an empty
                            // array.
                            JSONArray optJSONArray = jSONObject.optJSONArray("participant_device_uids");
                            if (optJSONArray == null) {
                                optJSONArray = new JSONArray();
                            }
                            Set uniqueList = SetsKt.createSetBuilder();
                            int length = optJSONArray.length();
                            for (int i = 0; i < length; i++) {
                                // Entries are trimmed, blank ones are dropped, and repeats keep
                                // one copy. Example: entries "a", " a ", "" and "b" give the set
                                // {a, b}.
                                String trim = StringsKt.trim(optJSONArray.optString(i)).toString();
                                if (!StringsKt.isBlank(trim) && !uniqueList.contains(trim)) {
                                    uniqueList.add(trim);
                                }
                            }
                            Set uniqueListResult = SetsKt.build(uniqueList);
                            // A non-empty server set is saved with flag false. When the server
                            // returns none but the local list has entries, the local list is saved
                            // again with flag true. With both empty nothing is saved, but loaded
                            // still becomes true.
                            if (!uniqueListResult.isEmpty()) {
                                GroupApi.saveParticipants(preferences, groupUid, participants, uniqueListResult, false);
                            } else if (!((List) participants.getValue()).isEmpty()) {
                                GroupApi.saveParticipants(preferences, groupUid, participants, (List) participants.getValue(), true);
                            }
                            // Reached only when nothing above threw.
                            loaded.setValue(Boolean.TRUE);
                        } catch (Exception ignored) {
                            // sync failures are ignored
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ResultKt.throwOnFailure(obj);
                for (ServerFamilyGroup response : (List<ServerFamilyGroup>) this.input) {
                    // Groups with photoVersion zero or below are skipped, and each remaining group
                    // gets its own thread.
                    if (response.photoVersion <= 0L) continue;
                    new Thread(new BackgroundTask((Context) this.secondInput, (String) this.thirdInput, response, (MutableIntState) this.stateFlow, 15)).start();
                }
                return Unit.INSTANCE;
            }
            default: {
                String s = (String) this.secondInput;
                ResultKt.throwOnFailure(obj);
                // Proceeds only when input equals this fixed string and s is non-blank.
                if (Intrinsics.areEqual((String) this.input, "\u041e \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0438") && !StringsKt.isBlank(s)) {
                    Context applicationContext = ((Context) this.thirdInput).getApplicationContext();
                    StateUpdater2 updater = new StateUpdater2(18, (MutableState) this.stateFlow);
                    ConcurrentHashMap cache = GroupApi.cache;
                    if (StringsKt.isBlank(s)) {
                        updater.invoke(new LicenseState("", "", false));
                    } else {
                        // The task receives the application context rather than the context that
                        // was passed in, along with an updater over stateFlow.
                        new Thread(new BackgroundTask2(s, applicationContext, updater, 7)).start();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

}
