/*
 * Updates chat selection states through one-argument callbacks picked by caseId. Cases 0 and 1 and
 * any other value take a mode string, clear the current selection through ApiClient.clearSelection
 * and then store the string as the status. Cases 2 and 3 take a member, select its device through
 * ApiClient.selectDevice and switch the status to a personal chat. The two constructors fill the
 * same fields and differ only in the order of their first two parameters.
 */
package unnamed;

import android.content.SharedPreferences;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueSetterFunction implements Function1 {

    public final int caseId;
    public final MutableState chatUidHolder;
    public final SharedPreferences preferences;
    public final MutableState chatNameHolder;
    public final MutableState nameHolder;
    public final MutableState statusHolder;

    public ValueSetterFunction(
        MutableState chatUidHolder,
        SharedPreferences preferences,
        MutableState chatNameHolder,
        MutableState nameHolder,
        MutableState statusHolder,
        int caseId
    ) {
        this.caseId = caseId;
        this.chatUidHolder = chatUidHolder;
        this.preferences = preferences;
        this.chatNameHolder = chatNameHolder;
        this.nameHolder = nameHolder;
        this.statusHolder = statusHolder;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.caseId) {
            case 0: {
                String chatMode = (String) p0;
                chatMode.getClass();
                // Clearing comes first, so the new status is the last value written.
                ApiClient.clearSelection(this.preferences, this.chatUidHolder, this.chatNameHolder, this.nameHolder);
                this.statusHolder.setValue(chatMode);
                return Unit.INSTANCE;
            }
            case 1: {
                String modeText = (String) p0;
                modeText.getClass();
                ApiClient.clearSelection(this.preferences, this.chatUidHolder, this.chatNameHolder, this.nameHolder);
                this.statusHolder.setValue(modeText);
                return Unit.INSTANCE;
            }
            case 2: {
                FamilyMemberResponse chatDevice = (FamilyMemberResponse) p0;
                // getClass makes a null member fail with NullPointerException before any state
                // changes.
                chatDevice.getClass();
                String targetUid = chatDevice.deviceUid;
                // selectDevice gets the uid holder, the preferences and the uid; then the
                // chat-name holder receives that same uid while the name holder receives the
                // member's display name.
                ApiClient.selectDevice(this.chatUidHolder, this.preferences, targetUid);
                this.chatNameHolder.setValue(targetUid);
                this.nameHolder.setValue(chatDevice.name);
                this.statusHolder.setValue("Личный чат");
                return Unit.INSTANCE;
            }
            case 3: {
                FamilyMemberResponse friendSelection = (FamilyMemberResponse) p0;
                friendSelection.getClass();
                String friendUid = friendSelection.deviceUid;
                ApiClient.selectDevice(this.chatUidHolder, this.preferences, friendUid);
                this.chatNameHolder.setValue(friendUid);
                this.nameHolder.setValue(friendSelection.name);
                this.statusHolder.setValue("Личный чат");
                return Unit.INSTANCE;
            }
            // Any caseId other than 0 to 3 takes this same mode-string path as cases 0 and 1.
            default: {
                String newMode = (String) p0;
                newMode.getClass();
                ApiClient.clearSelection(this.preferences, this.chatUidHolder, this.chatNameHolder, this.nameHolder);
                this.statusHolder.setValue(newMode);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Gives the same field values as the first constructor for the same arguments; only the order
     * of the first two parameters differs.
     */
    public ValueSetterFunction(
        SharedPreferences preferences,
        MutableState chatUidHolder,
        MutableState chatNameHolder,
        MutableState nameHolder,
        MutableState statusHolder,
        int caseId
    ) {
        this.caseId = caseId;
        this.preferences = preferences;
        this.chatUidHolder = chatUidHolder;
        this.chatNameHolder = chatNameHolder;
        this.nameHolder = nameHolder;
        this.statusHolder = statusHolder;
    }
}
