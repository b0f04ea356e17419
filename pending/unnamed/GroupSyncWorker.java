package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GroupSyncWorker extends SuspendLambdaBase implements BinaryFunction {
    public final int caseIndex;
    public Object input;
    public final Object secondInput;
    public final Object thirdInput;
    public final Object stateFlow;

    public GroupSyncWorker(Object input, Object secondInput, Object thirdInput, StateHolder stateFlow, ResumeHandle continuation, int caseIndex) {
        this.caseIndex = caseIndex;
        this.input = input;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.stateFlow = stateFlow;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        switch (this.caseIndex) {
            case 0: {
                obj3 = create((ResumeHandle) obj2, (TaskScope) obj);
                UnitResult unit = UnitResult.INSTANCE;
                ((GroupSyncWorker) obj3).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                obj3 = create((ResumeHandle) obj2, (TaskScope) obj);
                UnitResult unit2 = UnitResult.INSTANCE;
                ((GroupSyncWorker) obj3).invokeSuspend(unit2);
                return unit2;
            }
            case 2: {
                obj3 = create((ResumeHandle) obj2, (TaskScope) obj);
                UnitResult unit3 = UnitResult.INSTANCE;
                ((GroupSyncWorker) obj3).invokeSuspend(unit3);
                return unit3;
            }
            case 3: {
                obj3 = create((ResumeHandle) obj2, (TaskScope) obj);
                UnitResult unit4 = UnitResult.INSTANCE;
                ((GroupSyncWorker) obj3).invokeSuspend(unit4);
                return unit4;
            }
            case 4: {
                obj3 = create((ResumeHandle) obj2, (TaskScope) obj);
                UnitResult unit5 = UnitResult.INSTANCE;
                ((GroupSyncWorker) obj3).invokeSuspend(unit5);
                return unit5;
            }
            default: {
                obj3 = create((ResumeHandle) obj2, (TaskScope) obj);
                UnitResult unit6 = UnitResult.INSTANCE;
                ((GroupSyncWorker) obj3).invokeSuspend(unit6);
                return unit6;
            }
        }
    }

    @Override
    public final ResumeHandle create(ResumeHandle continuation, Object obj) {
        GroupSyncWorker groupSession;
        switch (this.caseIndex) {
            case 0:
                groupSession = new GroupSyncWorker((SyncState) this.secondInput, (ScrollSpec) this.thirdInput, (SyncConfig) this.stateFlow, continuation);
                groupSession.input = obj;
                return groupSession;
            case 1:
                groupSession = new GroupSyncWorker((String) this.input, (List) this.secondInput, (String) this.thirdInput, (StateHolder) this.stateFlow, continuation, 1);
                return groupSession;
            case 2:
                groupSession = new GroupSyncWorker((String) this.input, (String) this.secondInput, (StateHolder) this.thirdInput, (StateHolder) this.stateFlow, continuation, 2);
                return groupSession;
            case 3:
                groupSession = new GroupSyncWorker((String) this.input, (StateHolder) this.secondInput, (SharedPreferences) this.thirdInput, (StateHolder) this.stateFlow, continuation, 3);
                return groupSession;
            case 4:
                groupSession = new GroupSyncWorker((List) this.input, (Context) this.secondInput, (String) this.thirdInput, (GroupSession) this.stateFlow, continuation, 4);
                return groupSession;
            default:
                groupSession = new GroupSyncWorker((String) this.input, (String) this.secondInput, (Context) this.thirdInput, (StateHolder) this.stateFlow, continuation, 5);
                return groupSession;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                ResultChecks.throwOnFailure(obj);
                TaskScope scope = (TaskScope) this.input;
                CoroutineUtils.launch(scope, null, LaunchMode.UNDISPATCHED, new ReadyTask((SyncState) this.secondInput, (ScrollSpec) this.thirdInput, null, 0), 1);
                CoroutineUtils.launch(scope, null, LaunchMode.UNDISPATCHED, new ProcessingStep((SyncState) this.secondInput, (SyncConfig) this.stateFlow, null, 8), 1);
                return UnitResult.INSTANCE;
            }
            case 1: {
                ResultChecks.throwOnFailure(obj);
                String scope2 = (String) this.input;
                List list = (List) this.secondInput;
                String s = (String) this.thirdInput;
                StateUpdater2 updater = new StateUpdater2(12, (StateHolder) this.stateFlow);
                ConcurrentHashMap cache = GroupApi.cache;
                new Thread(new BackgroundTask(scope2, list, updater, s)).start();
                return UnitResult.INSTANCE;
            }
            case 2: {
                String s2 = (String) this.secondInput;
                ResultChecks.throwOnFailure(obj);
                String message = (String) this.input;
                if (!StringUtils2.isBlank(message) && !StringUtils2.isBlank(s2)) {
                    StateUpdater stateUpdater = new StateUpdater(24, (StateHolder) this.thirdInput, (StateHolder) this.stateFlow);
                    StateUpdater2 updater = new StateUpdater2(14, (StateHolder) this.stateFlow);
                    ConcurrentHashMap cache = GroupApi.cache;
                    new Thread(new ChatRequestTask(s2, 0, message, stateUpdater, updater, 0)).start();
                }
                return UnitResult.INSTANCE;
            }
            case 3: {
                SharedPreferences preferences = (SharedPreferences) this.thirdInput;
                StateHolder participants = (StateHolder) this.stateFlow;
                StateHolder loaded = (StateHolder) this.secondInput;
                ResultChecks.throwOnFailure(obj);
                String groupUid = (String) this.input;
                if (!StringUtils2.isBlank(groupUid)) {
                    ConcurrentHashMap cache = GroupApi.cache;
                    if (!(Boolean) loaded.getValue()) {
                        try {
                            JSONObject jSONObject = new JSONObject(GroupApi.fetch("http://203.0.113.10:8000/favorites", groupUid));
                            JSONArray optJSONArray = jSONObject.optJSONArray("participant_device_uids");
                            if (optJSONArray == null) {
                                optJSONArray = new JSONArray();
                            }
                            UniqueList uniqueList = ListEncoder.createUniqueList();
                            int length = optJSONArray.length();
                            for (int i = 0; i < length; i++) {
                                String trim = StringUtils2.trim(optJSONArray.optString(i)).toString();
                                if (!StringUtils2.isBlank(trim) && !uniqueList.contains(trim)) {
                                    uniqueList.add(trim);
                                }
                            }
                            UniqueList uniqueListResult = ListEncoder.toUniqueList(uniqueList);
                            if (!uniqueListResult.isEmpty()) {
                                GroupApi.saveParticipants(preferences, groupUid, participants, uniqueListResult, false);
                            } else if (!((List) participants.getValue()).isEmpty()) {
                                GroupApi.saveParticipants(preferences, groupUid, participants, (List) participants.getValue(), true);
                            }
                            loaded.setValue(Boolean.TRUE);
                        } catch (Exception ignored) {
                            // sync failures are ignored
                        }
                    }
                }
                return UnitResult.INSTANCE;
            }
            case 4: {
                ResultChecks.throwOnFailure(obj);
                for (ServerFamilyGroup response : (List<ServerFamilyGroup>) this.input) {
                    if (response.photoVersion <= 0L) continue;
                    new Thread(new BackgroundTask((Context) this.secondInput, (String) this.thirdInput, response, (GroupSession) this.stateFlow, 15)).start();
                }
                return UnitResult.INSTANCE;
            }
            default: {
                String s = (String) this.secondInput;
                ResultChecks.throwOnFailure(obj);
                if (ObjectEquality.equal((String) this.input, "\u041e \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0438") && !StringUtils2.isBlank(s)) {
                    Context applicationContext = ((Context) this.thirdInput).getApplicationContext();
                    StateUpdater2 updater = new StateUpdater2(18, (StateHolder) this.stateFlow);
                    ConcurrentHashMap cache = GroupApi.cache;
                    if (StringUtils2.isBlank(s)) {
                        updater.invoke(new UpdateInfo("", "", false));
                    } else {
                        new Thread(new BackgroundTask2(s, applicationContext, updater, 7)).start();
                    }
                }
                return UnitResult.INSTANCE;
            }
        }
    }

    public GroupSyncWorker(SyncState syncState, ScrollSpec scrollSpec, SyncConfig syncConfig, ResumeHandle continuation) {
        this.caseIndex = 0;
        this.secondInput = syncState;
        this.thirdInput = scrollSpec;
        this.stateFlow = syncConfig;
        super(2, continuation);
    }

}
