/*
 * Zero-argument action whose behavior depends on the stage field. Stage 0 reads the current uid
 * and starts a background thread carrying a stage-7 controller. Stages 1 to 6 call
 * ApiClient.applyAdjustment with a number taken from uidState and moved by 5 or 1. Stage 7, like
 * any other value, clears the saved group from SharedPreferences and resets the five states. The
 * three constructors differ only in parameter order, and the second one always sets stage 0. Every
 * branch returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.util.Log;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import android.content.SharedPreferences;

public final class FamilyGroupController implements Function0 {
    public final int stage;
    public final SharedPreferences prefs;
    public final String groupId;
    public final MutableState uidState;
    public final MutableState nameState;
    public final MutableState initialState;
    public final MutableState versionState;
    public final MutableState labelState;

    public FamilyGroupController(SharedPreferences prefs, String groupId, MutableState uidState,
                                 MutableState nameState, MutableState initialState,
                                 MutableState versionState, MutableState labelState, int stage) {
        this.stage = stage;
        this.prefs = prefs;
        this.groupId = groupId;
        this.uidState = uidState;
        this.nameState = nameState;
        this.initialState = initialState;
        this.versionState = versionState;
        this.labelState = labelState;
    }

    public FamilyGroupController(String groupId, MutableState uidState, SharedPreferences prefs,
                                 MutableState nameState, MutableState initialState,
                                 MutableState versionState, MutableState labelState) {
        this.stage = 0;
        this.groupId = groupId;
        this.uidState = uidState;
        this.prefs = prefs;
        this.nameState = nameState;
        this.initialState = initialState;
        this.versionState = versionState;
        this.labelState = labelState;
    }

    public FamilyGroupController(MutableState uidState, SharedPreferences prefs,
                                 MutableState nameState, MutableState initialState,
                                 MutableState versionState, MutableState labelState,
                                 String groupId, int stage) {
        this.stage = stage;
        this.uidState = uidState;
        this.prefs = prefs;
        this.nameState = nameState;
        this.initialState = initialState;
        this.versionState = versionState;
        this.labelState = labelState;
        this.groupId = groupId;
    }

    @Override
    public final Object invoke() {
        int i = this.stage;
        MutableState labelState = this.labelState;
        MutableState versionState = this.versionState;
        MutableState initialState = this.initialState;
        MutableState nameState = this.nameState;
        MutableState uidState = this.uidState;
        String groupId = this.groupId;
        SharedPreferences prefs = this.prefs;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                // In stage 0, uidState holds a String. The uid read here becomes the groupId of
                // the reset controller, so its log line names this uid.
                MutableState stateUid = this.uidState;
                String uid = (String) stateUid.getValue();
                // Uses the first constructor's order: prefs, then uid as groupId, with uidState
                // passed as the controller's uid state.
                FamilyGroupController controller = new FamilyGroupController(
                        this.prefs, uid, stateUid,
                        this.nameState, this.initialState, this.versionState, this.labelState, 7
                );
                TextMappingFunction mapping = new TextMappingFunction(7);
                // Runs off the calling thread. BackgroundTask receives this controller's groupId,
                // the uid, the stage-7 controller, the mapping and 14.
                new Thread(new BackgroundTask(this.groupId, uid, controller, mapping, 14)).start();
                return unit;
            }
            case 1: {
                MutableState stateUid = this.uidState;
                // In stages 1 to 6, uidState holds a Number. Stages 1 and 2 step it by −5 or +5
                // (20 becomes 15 or 25), pass it first among the states, put the result in the
                // first int slot and use mask 768.
                int code = ((Number) stateUid.getValue()).intValue() - 5;
                ApiClient.applyAdjustment(this.prefs, stateUid, this.nameState, this.initialState,
                        this.versionState, this.labelState, this.groupId, code, 0, 0, 768);
                return unit;
            }
            case 2: {
                MutableState stateUid = this.uidState;
                int code = ((Number) stateUid.getValue()).intValue() + 5;
                ApiClient.applyAdjustment(this.prefs, stateUid, this.nameState, this.initialState,
                        this.versionState, this.labelState, this.groupId, code, 0, 0, 768);
                return unit;
            }
            case 3: {
                MutableState stateUid = this.uidState;
                int code = ((Number) stateUid.getValue()).intValue() - 5;
                // Stages 3 and 4 swap uidState into the second state position, put the result in
                // the second int slot and use mask 640.
                ApiClient.applyAdjustment(this.prefs, this.nameState, stateUid, this.initialState,
                        this.versionState, this.labelState, this.groupId, 0, code, 0, 640);
                return unit;
            }
            case 4: {
                MutableState stateUid = this.uidState;
                int code = ((Number) stateUid.getValue()).intValue() + 5;
                ApiClient.applyAdjustment(this.prefs, this.nameState, stateUid, this.initialState,
                        this.versionState, this.labelState, this.groupId, 0, code, 0, 640);
                return unit;
            }
            case 5: {
                MutableState stateUid = this.uidState;
                int code = ((Number) stateUid.getValue()).intValue() - 1;
                // Stages 5 and 6 step by 1 instead of 5, put uidState third among the states, put
                // the result in the third int slot and use mask 384.
                ApiClient.applyAdjustment(this.prefs, this.nameState, this.initialState, stateUid,
                        this.versionState, this.labelState, this.groupId, 0, 0, code, 384);
                return unit;
            }
            case 6: {
                MutableState stateUid = this.uidState;
                int code = ((Number) stateUid.getValue()).intValue() + 1;
                ApiClient.applyAdjustment(this.prefs, this.nameState, this.initialState, stateUid,
                        this.versionState, this.labelState, this.groupId, 0, 0, code, 384);
                return unit;
            }
            case 7: {
                // Removes both saved keys in one editor; apply() writes them in the background
                // without blocking.
                prefs.edit().remove("active_group_uid").remove("active_group_name").apply();
                uidState.setValue("");
                nameState.setValue("");
                // Restores the initial and label states to their fixed literal defaults.
                initialState.setValue("Я");
                // Bumps the counter by one, for example from 3 to 4.
                versionState.setValue(((Number) versionState.getValue()).intValue() + 1);
                labelState.setValue("Группы");
                // Logs the groupId passed in, which for a controller built in stage 0 is the uid
                // read there.
                Log.d("KTO_GDE", "FAMILY LEFT group=" + groupId);
                return unit;
            }
            default: {
                // Any stage outside 0 to 7 runs the same reset as stage 7.
                prefs.edit().remove("active_group_uid").remove("active_group_name").apply();
                uidState.setValue("");
                nameState.setValue("");
                initialState.setValue("Я");
                versionState.setValue(((Number) versionState.getValue()).intValue() + 1);
                labelState.setValue("Группы");
                Log.d("KTO_GDE", "FAMILY LEFT group=" + groupId);
                return unit;
            }
        }
    }
}
