/*
 * A no-argument action whose behaviour is chosen by `mode`, which the constructor sets. The same
 * untyped fields hold different objects in each mode and are cast back in `invoke`. Modes 0, 2, 3
 * and the default start a new `Thread` running a request task whose callbacks write to the given
 * states. Modes 1 and 4 only update states on the calling thread. Each mode's casts match only the
 * constructor that sets that mode.
 */
package unnamed;

import ru.welbevio.app.DemoFamilyMember;

import android.content.SharedPreferences;

import java.util.List;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

public final class AsyncTaskRunnable implements Function0 {
    /**
     * 0, 1, 2 and 4 come from fixed constructors; any other value comes from the constructor that
     * takes `mode` explicitly.
     */
    public final int mode;
    public final Object url;
    public final Object token;
    public final MutableState loadingState;
    public final MutableState messageState;
    public final Object stateRef;
    public final Object progressState;
    public final Object resultState;

    public AsyncTaskRunnable(DemoFamilyMember member, MutableState loadingState, MutableState messageState, MutableState stateRef, MutableState timestampState, MutableState counterState, MutableState titleState) {
        mode = 1;
        this.token = member;
        this.loadingState = loadingState;
        this.messageState = messageState;
        this.stateRef = stateRef;
        this.url = timestampState;
        this.progressState = counterState;
        this.resultState = titleState;
    }

    public AsyncTaskRunnable(Function1 payload, FocusRequester coords, MutableState lStored, MutableState coordsState, MutableState inputRef, MutableState baseUrlState, MutableState zonesTriggerState) {
        mode = 4;
        this.token = payload;
        this.url = coords;
        this.loadingState = lStored;
        this.messageState = coordsState;
        this.stateRef = inputRef;
        this.progressState = baseUrlState;
        this.resultState = zonesTriggerState;
    }

    public AsyncTaskRunnable(MutableState loadingState, MutableState messageState, MutableState stateRef, MutableIntState session, SavedPlaceSummary zone, ServerFamilyGroup groupInfo, String baseUrl) {
        mode = 0;
        this.token = zone;
        this.url = baseUrl;
        this.progressState = groupInfo;
        this.resultState = session;
        this.loadingState = loadingState;
        this.messageState = messageState;
        this.stateRef = stateRef;
    }

    /**
     * Only mode 3 or a value outside 0–4 fits this field layout; the other modes would cast these
     * fields to the wrong types.
     */
    public AsyncTaskRunnable(String baseUrl, Object zoneId, MutableState loadingState, MutableState messageState, MutableState inputUrlState, MutableState lStored, MutableState coordsState, int mode) {
        this.mode = mode;
        this.url = baseUrl;
        this.token = zoneId;
        this.loadingState = loadingState;
        this.messageState = messageState;
        this.stateRef = inputUrlState;
        this.progressState = lStored;
        this.resultState = coordsState;
    }

    /**
     * In this mode the loading and message slots hold `lStored` and `coordsState`, which both
     * callbacks receive.
     */
    public AsyncTaskRunnable(String serverUrl, List records, String ownId, SharedPreferences prefs, String prefsKey, MutableState lStored, MutableState coordsState) {
        mode = 2;
        this.url = serverUrl;
        this.token = records;
        this.progressState = ownId;
        this.resultState = prefs;
        this.stateRef = prefsKey;
        this.loadingState = lStored;
        this.messageState = coordsState;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        MutableState mutableState = this.loadingState;
        MutableState mutableState2 = this.messageState;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                SavedPlaceSummary geoZone = (SavedPlaceSummary) this.token;
                String baseUrl = (String) this.url;
                ServerFamilyGroup groupInfo = (ServerFamilyGroup) this.progressState;
                MutableIntState session = (MutableIntState) this.resultState;
                MutableState zoneState = (MutableState) this.stateRef;
                // The session id is set before the thread starts, so it is already visible when
                // the background request runs.
                session.setIntValue(geoZone.id);
                new Thread(new ChatRequestTask(baseUrl, groupInfo.groupUid, geoZone.id, new PlacesCallback(1, mutableState2, mutableState, geoZone, session), new PlacesListener(session, zoneState, mutableState2, 7))).start();
                return unit;
            }
            case 1: {
                DemoFamilyMember familyMember = (DemoFamilyMember) this.token;
                MutableState nameState = (MutableState) this.stateRef;
                MutableState timestampState = (MutableState) this.url;
                MutableState counterState = (MutableState) this.progressState;
                MutableState titleState = (MutableState) this.resultState;
                String name = familyMember.name;
                // The member's name goes to the loading slot and to `nameState`, and the device
                // uid goes to the message slot. The counter is incremented, for example 3 becomes
                // 4, and the title is set to the map label.
                mutableState.setValue(name);
                mutableState2.setValue(familyMember.deviceUid);
                nameState.setValue(name);
                ApiClient.setTimestamp(timestampState, ApiClient.toTimestamp(System.currentTimeMillis()));
                counterState.setValue(Integer.valueOf(((Number) counterState.getValue()).intValue() + 1));
                titleState.setValue("Карта");
                return unit;
            }
            case 2: {
                String serverUrl = (String) this.url;
                List familyMembers = (List) this.token;
                String ownId = (String) this.progressState;
                SharedPreferences prefs = (SharedPreferences) this.resultState;
                String prefsKey = (String) this.stateRef;
                // The success callback is a mode-0 `FilterAndMapFunction`, which removes the other
                // members' device uids from the set in the first state and sets the second state
                // to true.
                TaskFunction taskFunction = new TaskFunction(prefs, prefsKey, mutableState, mutableState2, 4);
                FilterAndMapFunction filterAndMapFunction = new FilterAndMapFunction(familyMembers, ownId, mutableState, mutableState2, 0);
                new Thread(new NetworkTask(serverUrl, familyMembers, ownId, taskFunction, filterAndMapFunction, 4)).start();
                return unit;
            }
            case 3: {
                String baseUrl = (String) this.url;
                String latest = (String) this.token;
                MutableState firstState = (MutableState) this.stateRef;
                MutableState secondState = (MutableState) this.progressState;
                MutableState statusState = (MutableState) this.resultState;
                // The text from the first state is trimmed before it is sent, and the second state
                // is set to true before the thread starts.
                String trim = StringsKt.trim((CharSequence) mutableState.getValue()).toString();
                Boolean bool = Boolean.TRUE;
                mutableState2.setValue(bool);
                SelectionStateUpdater selectionStateUpdater = new SelectionStateUpdater(firstState, secondState, mutableState, mutableState2, statusState, 3);
                StateUpdater stateUpdater = new StateUpdater(23, mutableState2, statusState);
                new Thread(new NetworkTask(trim, baseUrl, latest, selectionStateUpdater, stateUpdater, 3)).start();
                return unit;
            }
            case 4: {
                Function1 callback1 = (Function1) this.token;
                FocusRequester focusRequester = (FocusRequester) this.url;
                MutableState flagState = (MutableState) this.stateRef;
                MutableState contentState = (MutableState) this.progressState;
                MutableState listState = (MutableState) this.resultState;
                mutableState.setValue(Boolean.FALSE);
                mutableState2.setValue("Сообщение отправлено. Мы получили ваше обращение и ответим вам в ближайшее время.");
                ApiClient.setFlag(flagState, true);
                // The greeting is 14 characters including the newline, so selection (14, 14) puts
                // the cursor at its end.
                contentState.setValue(ApiClient.textFieldValue("Здравствуйте!\n", 14, 14));
                callback1.invoke("Здравствуйте!\n");
                // After the message is sent, the status is cleared, the greeting is restored, the
                // list is emptied and focus returns to the input.
                listState.setValue(EmptyList.INSTANCE);
                ApiClient.requestFocus(focusRequester);
                return unit;
            }
            default: {
                String baseUrl = (String) this.url;
                FamilyChatMessage cellClicked = (FamilyChatMessage) this.token;
                MutableState listState = (MutableState) this.stateRef;
                MutableState onZoneClick = (MutableState) this.progressState;
                MutableState messageSearchQuery = (MutableState) this.resultState;
                // The first state is set to enabled before the request. The message id and the
                // current text from the second state are read at call time and sent with the base
                // URL.
                ApiClient.setEnabledState(mutableState, true);
                int id = cellClicked.id;
                String value = (String) mutableState2.getValue();
                MessageCallback messageCallback = new MessageCallback(listState, onZoneClick, mutableState, messageSearchQuery, 0);
                StateUpdater stateUpdater = new StateUpdater(4, mutableState, messageSearchQuery);
                new Thread(new ChatRequestTask(value, id, baseUrl, messageCallback, stateUpdater, 2)).start();
                return unit;
            }
        }
    }
}
