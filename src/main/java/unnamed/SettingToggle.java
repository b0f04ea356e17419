/*
 * Takes a Boolean, writes it into one flag of a copy of settings, and saves that copy through
 * ApiClient.saveSettings together with deviceId and the three states. index 0 to 2 put the value
 * in the second to fourth boolean argument of LabelledRecord.copy, and any other index puts it in
 * the fifth.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingToggle implements Function1 {
    public final int index;
    public final LabelledRecord settings;
    public final String deviceId;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    public SettingToggle(LabelledRecord settings, String deviceId, MutableState firstState, MutableState secondState, MutableState thirdState, int index) {
        this.index = index;
        this.settings = settings;
        this.deviceId = deviceId;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke(Object value) {
        // Each mask is 255 with one bit cleared: 247 lacks 8, 239 lacks 16, 223 lacks 32 and 191
        // lacks 64, one per argument position that carries the value.
        switch (index) {
            case 0: {
                // value must be a non-null Boolean; otherwise the cast or unboxing throws in every
                // branch.
                boolean booleanValue = ((Boolean) value).booleanValue();
                ApiClient.saveSettings(deviceId, firstState, secondState, thirdState, LabelledRecord.copy(settings, null, booleanValue, false, false, false, false, 247));
                break;
            }
            case 1: {
                boolean booleanValue = ((Boolean) value).booleanValue();
                ApiClient.saveSettings(deviceId, firstState, secondState, thirdState, LabelledRecord.copy(settings, null, false, booleanValue, false, false, false, 239));
                break;
            }
            case 2: {
                boolean booleanValue = ((Boolean) value).booleanValue();
                ApiClient.saveSettings(deviceId, firstState, secondState, thirdState, LabelledRecord.copy(settings, null, false, false, booleanValue, false, false, 223));
                break;
            }
            default: {
                boolean booleanValue = ((Boolean) value).booleanValue();
                ApiClient.saveSettings(deviceId, firstState, secondState, thirdState, LabelledRecord.copy(settings, null, false, false, false, booleanValue, false, 191));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
