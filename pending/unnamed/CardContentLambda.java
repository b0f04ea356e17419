/*
 * Builds one of four composable bodies, chosen by the variant field, that share the same inputs:
 * data, busy and message states, a SharedPreferences object and a key. Each branch reads the value
 * from composer.R() and reuses it unless one of the checked inputs changed or it equals jp.a. In
 * that case it builds a new ActionWrapper with a branch-specific code and stores it through
 * composer.m0. The resulting action is then passed to fl2.f together with a branch-specific
 * ComposableArgs content constant. If the check on the changed flags fails, composer.X() runs
 * instead and nothing is built.
 */
package unnamed;

import android.content.SharedPreferences;

public final class CardContentLambda implements l80 {
    /**
     * Selects the branch in f. The five-argument constructor always sets 2, the six-argument
     * constructor takes any value from the caller, and every value other than 0, 1 or 2 goes to
     * the default branch.
     */
    public final int variant;
    public final n91 dataState;
    public final n91 busyState;
    public final SharedPreferences preferences;
    public final String key;
    public final n91 messageState;

    /**
     * Fixes variant at 2, so instances built here always take the branch that negates busyState's
     * value for the third argument of fl2.f.
     */
    public CardContentLambda(n91 dataState, SharedPreferences preferences, String key, n91 busyState, n91 messageState) {
        this.variant = 2;
        this.dataState = dataState;
        this.preferences = preferences;
        this.key = key;
        this.busyState = busyState;
        this.messageState = messageState;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        tf2 unit = tf2.a;
        cn1 empty = jp.a;
        switch (this.variant) {
            case 0: {
                pp composer = (pp) obj;
                int changed = (Integer) obj2;
                // The two arguments come from the low bits of changed. For example, changed = 3
                // gives 1 and true, while changed = 2 gives 0 and false.
                if (composer.U(changed & 1, (changed & 3) != 2)) {
                    // The results are OR-ed with a non-short-circuit |, so every g and i call
                    // still runs even after an earlier one has returned true.
                    boolean dataChanged = composer.g(this.dataState);
                    boolean busyChanged = dataChanged | composer.g(this.busyState);
                    boolean preferencesChanged = busyChanged | composer.i(this.preferences);
                    boolean anyChanged = preferencesChanged | composer.g(this.key);
                    Object rememberedValue = composer.R();
                    // A fresh ActionWrapper is built when any checked input changed or when the
                    // stored value equals jp.a; otherwise the stored instance is cast to w70 and
                    // reused.
                    if (anyChanged || rememberedValue == empty) {
                        // Code 1 passes busyState before dataState. Branches 1 and 2 use the same
                        // argument order with codes 3 and 2.
                        ActionWrapper action = new ActionWrapper(1, this.busyState, this.dataState, this.messageState, this.preferences, this.key);
                        composer.m0(action);
                        rememberedValue = action;
                    }
                    fl2.f((w70) rememberedValue, null, false, null, null, null, ComposableArgs.CONTENT_2, composer, 805306368, 510);
                } else {
                    composer.X();
                }
                return unit;
            }
            case 1: {
                pp composer = (pp) obj;
                int changed = (Integer) obj2;
                if (composer.U(changed & 1, (changed & 3) != 2)) {
                    boolean dataChanged = composer.g(this.dataState);
                    boolean busyChanged = dataChanged | composer.g(this.busyState);
                    boolean preferencesChanged = busyChanged | composer.i(this.preferences);
                    boolean anyChanged = preferencesChanged | composer.g(this.key);
                    Object rememberedValue = composer.R();
                    if (anyChanged || rememberedValue == empty) {
                        rememberedValue = new ActionWrapper(3, this.busyState, this.dataState, this.messageState, this.preferences, this.key);
                        composer.m0(rememberedValue);
                    }
                    fl2.f((w70) rememberedValue, null, false, null, null, null, ComposableArgs.CONTENT_7, composer, 805306368, 510);
                } else {
                    composer.X();
                }
                return unit;
            }
            case 2: {
                pp composer = (pp) obj;
                int changed = (Integer) obj2;
                if (composer.U(changed & 1, (changed & 3) != 2)) {
                    boolean dataChanged = composer.g(this.dataState);
                    // busyState is not among the inputs compared here, so a change to it alone
                    // does not rebuild the action. Its current value is read directly for the call
                    // below instead.
                    boolean preferencesChanged = dataChanged | composer.i(this.preferences);
                    boolean anyChanged = preferencesChanged | composer.g(this.key);
                    Object rememberedValue = composer.R();
                    n91 busy = this.busyState;
                    if (anyChanged || rememberedValue == empty) {
                        ActionWrapper action = new ActionWrapper(2, busy, this.dataState, this.messageState, this.preferences, this.key);
                        composer.m0(action);
                        rememberedValue = action;
                    }
                    // The third argument is the negated busy value, so a busy value of true passes
                    // false. The other branches always pass false there.
                    fl2.f((w70) rememberedValue, null, !(Boolean) busy.getValue(), null, null, null, ComposableArgs.CONTENT_5, composer, 805306368, 506);
                } else {
                    composer.X();
                }
                return unit;
            }
            default: {
                pp composer = (pp) obj;
                int changed = (Integer) obj2;
                if (composer.U(changed & 1, (changed & 3) != 2)) {
                    boolean dataChanged = composer.g(this.dataState);
                    boolean busyChanged = dataChanged | composer.g(this.busyState);
                    boolean preferencesChanged = busyChanged | composer.i(this.preferences);
                    boolean anyChanged = preferencesChanged | composer.g(this.key);
                    Object rememberedValue = composer.R();
                    if (anyChanged || rememberedValue == empty) {
                        // This is the only branch that passes dataState before busyState to
                        // ActionWrapper, here with code 0.
                        rememberedValue = new ActionWrapper(0, this.dataState, this.busyState, this.messageState, this.preferences, this.key);
                        composer.m0(rememberedValue);
                    }
                    fl2.f((w70) rememberedValue, null, false, null, null, null, ComposableArgs.CONTENT_8, composer, 805306368, 510);
                } else {
                    composer.X();
                }
                return unit;
            }
        }
    }

    /**
     * Lets the caller pick any variant. Values outside 0 to 2 fall through to the default branch.
     */
    public CardContentLambda(int variant, n91 dataState, n91 busyState, n91 messageState, SharedPreferences preferences, String key) {
        this.variant = variant;
        this.dataState = dataState;
        this.busyState = busyState;
        this.preferences = preferences;
        this.key = key;
        this.messageState = messageState;
    }
}
