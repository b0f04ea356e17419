package unnamed;

import android.content.Context;

public final class RouteContent implements l80 {
    public final Context context;
    public final String firstLabel;
    public final String secondLabel;
    public final o80 callback;
    public final n91 firstState;
    public final String thirdLabel;
    public final n91 secondState;
    public final n91 thirdState;
    public final n91 fourthState;
    public final n91 fifthState;
    public final n91 sixthState;
    public final n91 seventhState;
    public final n91 eighthState;

    public RouteContent(o80 callback, n91 firstState, n91 secondState, n91 thirdState, n91 fourthState, n91 fifthState, n91 sixthState, n91 seventhState, n91 eighthState, Context context, String firstLabel, String secondLabel, String thirdLabel) {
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
    public final Object f(Object o, Object o1) {
        pp composer = (pp) o;
        int changed = (Integer) o1;
        if (composer.U(changed & 1, (changed & 3) != 2)) {
            // Non-short-circuit | so each input is recorded with the composer even after an
            // earlier one already reported a change.
            boolean inputsChanged = composer.i(this.context) | composer.g(this.firstLabel) | composer.g(this.secondLabel) | composer.g(this.callback);
            Context context = this.context;
            String firstLabel = this.firstLabel;
            String secondLabel = this.secondLabel;
            o80 callback = this.callback;
            Object action = composer.R();
            // The action is rebuilt only when context, the first two labels or the callback
            // changed, or nothing is remembered yet. Changes to thirdLabel or the state holders
            // alone keep the old action.
            if (inputsChanged || action == jp.a) {
                action = new ClearSessionAction(callback, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, context, this.thirdLabel, firstLabel, secondLabel);
                composer.m0(action);
            }
            fl2.f((w70) action, null, false, null, null, null, ComposableLambdas.buttonContent, composer, 805306368, 510);
        }
        else {
            // Skip path, taken when the composer reports nothing to redraw.
            composer.X();
        }
        return tf2.a;
    }
}
