/*
 * Applies a boolean toggle to a notification setting: the mode fixed at construction decides which
 * of the six boolean slots in a copy of the stored setting receive the new value, and
 * MapUtils.updateSetting then receives the preference key, both states and that copy.
 */
package unnamed;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleSettingAction implements Function1 {
    public final MutableState valueState;
    public final String prefKey;
    public final ServerNotificationSetting settings;
    public final MutableState errorState;
    public final int mode;

    /**
     * The stored setting is the base for every copy, so repeated calls build from the same
     * original rather than from the last update.
     */
    public ToggleSettingAction(ServerNotificationSetting serverNotificationSetting, String str, MutableState mutableState, MutableState mutableState2, int i) {
        this.mode = i;
        this.settings = serverNotificationSetting;
        this.prefKey = str;
        this.valueState = mutableState;
        this.errorState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.errorState;
        MutableState mutableState2 = this.valueState;
        String str = this.prefKey;
        switch (mode) {
            case 0:
                // Unboxing the argument means a null input throws NullPointerException before
                // updateSetting is called.
                boolean booleanValue = (Boolean) obj;
                // Mode 0 passes the value to all six boolean slots; each mode also supplies its
                // own trailing int to copy, here 3591.
                MapUtils.updateSetting(str, mutableState2, mutableState, ServerNotificationSetting.copy(this.settings, booleanValue, booleanValue, booleanValue, booleanValue, booleanValue, booleanValue, 0, 0, 0, 3591));
                return unit;
            case 1:
                boolean booleanValue2 = (Boolean) obj;
                // Modes 1 to 5 pass the value only to their own slots: the first, then the second
                // and third together, then the fourth, the fifth and, for the default, the sixth,
                // with false written in the other positions.
                MapUtils.updateSetting(str, mutableState2, mutableState, ServerNotificationSetting.copy(this.settings, booleanValue2, false, false, false, false, false, 0, 0, 0, 4087));
                return unit;
            case 2:
                boolean booleanValue3 = (Boolean) obj;
                MapUtils.updateSetting(str, mutableState2, mutableState, ServerNotificationSetting.copy(this.settings, false, booleanValue3, booleanValue3, false, false, false, 0, 0, 0, 4047));
                return unit;
            case 3:
                boolean booleanValue4 = (Boolean) obj;
                MapUtils.updateSetting(str, mutableState2, mutableState, ServerNotificationSetting.copy(this.settings, false, false, false, booleanValue4, false, false, 0, 0, 0, 4031));
                return unit;
            case 4:
                boolean booleanValue5 = (Boolean) obj;
                MapUtils.updateSetting(str, mutableState2, mutableState, ServerNotificationSetting.copy(this.settings, false, false, false, false, booleanValue5, false, 0, 0, 0, 3967));
                return unit;
            default:
                boolean booleanValue6 = (Boolean) obj;
                MapUtils.updateSetting(str, mutableState2, mutableState, ServerNotificationSetting.copy(this.settings, false, false, false, false, false, booleanValue6, 0, 0, 0, 3839));
                return unit;
        }
    }
}
