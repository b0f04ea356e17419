/*
 * No-argument callback that clears one state and then stores the family member in one of two other
 * states, chosen by the enabled flag fixed at construction. Because the clear comes first, the
 * member still ends up stored even if clearTarget is the chosen state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.welbevio.app.DemoFamilyMember;

public final class ToggleAction implements Function0 {
    public final MutableState clearTarget;
    public final boolean enabled;
    public final DemoFamilyMember familyMember;
    public final MutableState onEnabled;
    public final MutableState onDisabled;

    public ToggleAction(boolean z, DemoFamilyMember demoFamilyMember, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.enabled = z;
        this.familyMember = demoFamilyMember;
        this.clearTarget = mutableState;
        this.onEnabled = mutableState2;
        this.onDisabled = mutableState3;
    }

    @Override
    public final Object invoke() {
        this.clearTarget.setValue(null);
        if (this.enabled) {
            this.onEnabled.setValue(this.familyMember);
        } else {
            this.onDisabled.setValue(this.familyMember);
        }
        return Unit.INSTANCE;
    }
}
