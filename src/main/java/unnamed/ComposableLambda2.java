/*
 * Draws one of two composable bodies picked by caseId, each reading a zone number and a state
 * holder. Case 0 shows a title whose wording depends on whether the zone number is positive. Case
 * 1 shows a Material button that is enabled only while the zone number is zero or less, with its
 * click action cached in the composer. Both bodies skip their work when Compose reports that
 * nothing changed.
 */
package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable body with two layouts. The constructor's parameter order sets caseId: zone first
 * gives 0, state first gives 1.
 * Case 0 is the title of the save-place dialog (MapScreens). Nothing creates case 1; its button
 * label (Contents.buttonContent) is lost, so ActionButton 4 («Отмена») stands in for it.
 */
public final class ComposableLambda2 implements Function2 {

    public final int caseId;
    public final MutableState stateHolder;
    public final MutableIntState zone;

    public ComposableLambda2(MutableIntState zone, MutableState stateHolder) {
        this.caseId = 0;
        this.zone = zone;
        this.stateHolder = stateHolder;
    }

    public ComposableLambda2(MutableState stateHolder, MutableIntState zone) {
        this.caseId = 1;
        this.stateHolder = stateHolder;
        this.zone = zone;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int bitmask = (Integer) p1;
        int flags = 1;
        Unit result = Unit.INSTANCE;
        MutableIntState stateData = this.zone;
        MutableState stateHandler = this.stateHolder;
        switch (this.caseId) {
            case 0: {
                // The body runs when the low two bits of the change mask differ from 2 or the
                // composer refuses to skip; otherwise skipToGroupEnd reuses the earlier output.
                if (composer.shouldExecute((bitmask & 3) != 2, bitmask & flags)) {
                    long textColor = ColorKt.Color(4279249484L);
                    FontWeight textStyle = FontWeight.Companion.getSemiBold();
                    // A positive zone number means a zone is set, so its name from the state
                    // holder follows the prefix; zero or less shows the save label instead.
                    if (stateData.getIntValue() > 0) {
                        String currentZoneState = (String) stateHandler.getValue();
                        String message = HashUtils.concat("Геозона: ", currentZoneState);
                        ButtonComposable.show(message, null, textColor, 0L, textStyle,
                            0L, null, 0L, 0, false, 0, 0, null,
                            composer, 1573248, 0, 262074);
                    }
                    else {
                        ButtonComposable.show("Сохранить место", null, textColor, 0L, textStyle,
                            0L, null, 0L, 0, false, 0, 0, null,
                            composer, 1573248, 0, 262074);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
            default: {
                if (composer.shouldExecute((bitmask & 3) != 2, bitmask & flags)) {
                    // uiState becomes the enabled flag: zone 5 gives 0, so the button is disabled;
                    // zone 0 gives 1, so it is enabled.
                    int uiState = (stateData.getIntValue() > 0) ? 0 : 1;
                    boolean stateEffect = composer.changed(stateHandler);
                    Object fSaverInputs = composer.rememberedValue();
                    Object inputChange = Composer.Companion.getEmpty();

                    // The click action is rebuilt only when the state holder changed or nothing is
                    // remembered yet; otherwise the button gets the same instance across
                    // recompositions.
                    if (stateEffect || fSaverInputs == inputChange) {
                        Object actionInputs = new StateReset(20, stateHandler);
                        composer.updateRememberedValue(actionInputs);
                        fSaverInputs = actionInputs;
                    }
                    ButtonKt.Button((Function0) fSaverInputs, null, uiState != 0,
                        null, null, null, null, null, null, (Function3) new ActionButton(4),
                        composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
        }
    }
}
