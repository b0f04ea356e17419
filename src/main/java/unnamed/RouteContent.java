/*
 * Compose content lambda that draws a Material3 Button whose click handler is a ClearSessionAction
 * built from a Function5 callback, eight MutableStates, a Context and three labels. The action is
 * remembered in the composer and rebuilt only when the context instance, the first two labels or
 * the callback change, so other recompositions keep the same handler.
 */
package unnamed;

import androidx.compose.material3.ButtonKt;
import kotlin.jvm.functions.Function5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import android.content.Context;

public final class RouteContent implements Function2 {
    public final Context context;
    public final String firstLabel;
    public final String secondLabel;
    public final Function5 callback;
    public final MutableState firstState;
    public final String thirdLabel;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;
    public final MutableState sixthState;
    public final MutableState seventhState;
    public final MutableState eighthState;

    public RouteContent(Function5 callback, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, MutableState sixthState, MutableState seventhState, MutableState eighthState, Context context, String firstLabel, String secondLabel, String thirdLabel) {
        this.context = context;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.callback = callback;
        this.firstState = firstState;
        this.thirdLabel = thirdLabel;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.eighthState = eighthState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        // When the low two bits of changed equal 2, no parameter changed, and shouldExecute may
        // let the body be skipped through skipToGroupEnd.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The non-short-circuit | makes every changed check run and record its value even
            // after one reports a change, which keeps the composer's slots in step.
            boolean inputsChanged = composer.changedInstance(this.context) | composer.changed(this.firstLabel) | composer.changed(this.secondLabel) | composer.changed(this.callback);
            Context context = this.context;
            String firstLabel = this.firstLabel;
            String secondLabel = this.secondLabel;
            Function5 callback = this.callback;
            Object action = composer.rememberedValue();
            // A rebuild also happens on first composition, when nothing has been remembered yet;
            // thirdLabel and the states are not checked here, so they come from the composition
            // that last rebuilt the action.
            if (inputsChanged || action == Composer.Companion.getEmpty()) {
                action = new ClearSessionAction(callback, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, context, this.thirdLabel, firstLabel, secondLabel);
                composer.updateRememberedValue(action);
            }
            // The null arguments leave most Button parameters at their defaults, and
            // ActionButtonHandler(19) is passed as the button's content.
            ButtonKt.Button((Function0) action, null, false, null, null, null, null, null, null, new ActionButtonHandler(19), composer, 805306368, 510);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
