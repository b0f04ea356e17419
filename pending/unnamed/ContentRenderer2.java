/*
 * Emits one piece of UI bound to a single MutableState, chosen by a kind fixed at construction.
 * Each invoke casts its arguments to a Composer and an Integer bitmask, then runs one branch of
 * the switch. Button branches take a Function0 from composer.R. They build a fresh action around
 * the state only when that value is the ConstantsHolder.pool sentinel (or, for kind 10, when
 * composer.g reports the state), pass it to composer.m0, and hand it to PermissionCompat.button
 * with a fixed content. Text branches cast the state value to String, and every branch returns
 * Unit.a.
 */
package unnamed;

public final class ContentRenderer2 implements Function2 {
    /**
     * Selects the switch branch in invoke. Values 0 to 22 each have their own case, and any other
     * value, negative ones included, falls to the default crash-log text.
     */
    public final int kind;
    /**
     * The only state every branch uses. Button actions are constructed around it, and text
     * branches cast its value to String, so text kinds need a String or null there or the cast
     * throws ClassCastException.
     */
    public final MutableState state;

    public ContentRenderer2(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    // Each kind draws either a button whose remembered click action is bound to the state, or a text built from it.
    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer;
        int changed;
        // In every branch p0 must be a Composer and p1 a non-null Integer. Otherwise the casts
        // throw ClassCastException, or unboxing a null p1 throws NullPointerException.
        switch (this.kind) {
            case 0:
                composer = (Composer) p0;
                changed = (Integer) p1;
                // composer.U receives the low bit of changed and whether the two low bits differ
                // from 2. For changed = 6 it gets 0 and false; for changed = 1 or 3 it gets 1 and
                // true. When U returns false, nothing is emitted and composer.X runs instead.
                if (composer.U(changed & 1, (changed & 3) != 2)) {
            Object object = composer.R();
            // The object from composer.R is kept as the click action unless it is the
            // ConstantsHolder.pool sentinel; only then is a new SettingReset(24, state) built and
            // passed to composer.m0. The check is identity against the sentinel, so any other
            // stored value is used unchanged.
            if (object == ConstantsHolder.pool) {
                object = new SettingReset(24, this.state);
                composer.m0(object);
            }
            // The cast to Function0 assumes the value from composer.R is callable. The remaining
            // arguments are the same fixed nulls and false, plus 805306374 and 510, in every
            // button branch except kind 10.
            PermissionCompat.button((Function0) object, null, false, null, null, null, ButtonContents.contentForKind0, composer, 805306374, 510);
        } else {
                    // Runs whenever U returned false; on this path no action is built and no
                    // button is drawn.
                    composer.X();
                }
                // Every branch returns Unit.a, so the caller gets no signal of which path ran.
                return Unit.a;
            case 1:
                composer = (Composer) p0;
                changed = (Integer) p1;
                if (composer.U(changed & 1, (changed & 3) != 2)) {
                    Object object = composer.R();
                    if (object == ConstantsHolder.pool) {
                        // Kind 1 differs from kind 0 only in its action type, ResetStateAction
                        // with code 0, and in its content constant.
                        object = new ResetStateAction(0, this.state);
                        composer.m0(object);
                    }
                    PermissionCompat.button((Function0) object, null, false, null, null, null, ButtonContents.contentForKind1, composer, 805306374, 510);
                } else {
                    composer.X();
                }
                return Unit.a;
            case 2:
                composer = (Composer) p0;
                changed = (Integer) p1;
                if (composer.U(changed & 1, (changed & 3) != 2)) {
                    Object object = composer.R();
                    if (object == ConstantsHolder.pool) {
                        // Kind 2 builds StateAction with code 7; changing the code or the content
                        // constant here affects only this kind.
                        object = new StateAction(7, this.state);
                        composer.m0(object);
                    }
                    PermissionCompat.button((Function0) object, null, false, null, null, null, ButtonContents.contentForKind2, composer, 805306374, 510);
                } else {
                    composer.X();
                }
                return Unit.a;
            case 3:
                composer = (Composer) p0;
                changed = (Integer) p1;
                if (composer.U(changed & 1, (changed & 3) != 2)) {
                    Object object = composer.R();
                    if (object == ConstantsHolder.pool) {
                        // SettingReset serves kinds 0, 3 to 7, 10, 12, 15, 16 and 18 to 20, each
                        // with its own code; kind 3 passes 11.
                        object = new SettingReset(11, this.state);
                        composer.m0(object);
                    }
                    PermissionCompat.button((Function0) object, null, false, null, null, null, ButtonContents.contentForKind3, composer, 805306374, 510);
                } else {
                    composer.X();
                }
                return Unit.a;
            case 4:
                composer = (Composer) p0;
                changed = (Integer) p1;
                if (composer.U(changed & 1, (changed & 3) != 2)) {
                    Object object = composer.R();
                    if (object == ConstantsHolder.pool) {
                        object = new SettingReset(22, this.state);
                        composer.m0(object);
                    }
                    PermissionCompat.button((Function0) object, null, false, null, null, null, ButtonContents.contentForKind4, composer, 805306374, 510);
                } else {
                    composer.X();
                }
                return Unit.a;
            case 5:
                composer = (Composer) p0;
                changed = (Integer) p1;
                if (composer.U(changed & 1, (changed & 3) != 2)) {
                    Object object = composer.R();
                    if (object == ConstantsHolder.pool) {
                        object = new SettingReset(29, this.state);
                        composer.m0(object);
                    }
                    PermissionCompat.button((Function0) object, null, false, null, null, null, ButtonContents.contentForKind5, composer, 805306374, 510);
                } else {
                    composer.X();
                }
                return Unit.a;
            case 6:
                composer = (Composer) p0;
                changed = (Integer) p1;
                if (composer.U(changed & 1, (changed & 3) != 2)) {
                    Object object = composer.R();
                    if (object == ConstantsHolder.pool) {
                        object = new SettingReset(28, this.state);
                        composer.m0(object);
                    }
                    // Each button's visible content comes from its own ButtonContents constant, so
                    // kinds 6 and 7 use the same action class yet show different content.
                    PermissionCompat.button((Function0) object, null, false, null, null, null, ButtonContents.contentForKind6, composer, 805306374, 510);
                } else {
                    composer.X();
                }
                return Unit.a;
            case 7:
                composer = (Composer) p0;
                changed = (Integer) p1;
                if (composer.U(changed & 1, (changed & 3) != 2)) {
                    Object object = composer.R();
                    if (object == ConstantsHolder.pool) {
                        object = new SettingReset(17, this.state);
                        composer.m0(object);
                    }
                    PermissionCompat.button((Function0) object, null, false, null, null, null, ButtonContents.contentForKind7, composer, 805306374, 510);
                } else {
                    composer.X();
                }
                return Unit.a;
            case 8:
                composer = (Composer) p0;
                changed = (Integer) p1;
                if (composer.U(changed & 1, (changed & 3) != 2)) {
                    Object object = composer.R();
                    if (object == ConstantsHolder.pool) {
                        // Kinds 2, 8, 13, 14 and 21 use StateAction, with codes 7, 8, 15, 13 and
                        // 11 respectively.
                        object = new StateAction(8, this.state);
                        composer.m0(object);
                    }
                    PermissionCompat.button((Function0) object, null, false, null, null, null, ButtonContents.contentForKind8, composer, 805306374, 510);
                } else {
                    composer.X();
                }
                return Unit.a;
            case 9:
                composer = (Composer) p0;
                changed = (Integer) p1;
                if (composer.U(changed & 1, (changed & 3) != 2)) {
                    // Kinds 9 and 17 render the state's String value as is. Every other text
                    // parameter stays at zero or null, and the last argument is 262142. The value
                    // is read afresh each time the branch runs.
                    ButtonComposable.text(
                            (String) this.state.getValue(),
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            262142);
                } else {
                    // As in the button branches, text is only emitted when U returns true.
                    composer.X();
                }
                return Unit.a;
            case 10:
                composer = (Composer) p0;
                changed = (Integer) p1;
                if (composer.U(changed & 1, (changed & 3) != 2)) {
            // Only kind 10 also asks composer.g about the state. Its action is therefore rebuilt
            // whenever g returns true, even if composer.R already holds a value, not only when R
            // returns the sentinel.
            boolean stateChanged = composer.g(this.state);
            Object object = composer.R();
            if (stateChanged || object == ConstantsHolder.pool) {
                object = new SettingReset(3, this.state);
                composer.m0(object);
            }
            // Passes 805306368 instead of the 805306374 used by every other button branch.
            PermissionCompat.button((Function0) object, null, false, null, null, null, ButtonContents.contentForKind10, composer, 805306368, 510);
        } else {
                    composer.X();
                }
                return Unit.a;
            case 11:
                composer = (Composer) p0;
                changed = (Integer) p1;
                if (composer.U(changed & 1, (changed & 3) != 2)) {
                    // Appends a fixed Russian sentence meaning that the named person has not
                    // allowed you to view their track. A null state value prints as null through
                    // string concatenation.
                    ButtonComposable.text(
                            (String) this.state.getValue() + " не разрешил вам просматривать свой трек.",
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            262142);
                } else {
                    composer.X();
                }
                return Unit.a;
            case 12:
                composer = (Composer) p0;
                changed = (Integer) p1;
                if (composer.U(changed & 1, (changed & 3) != 2)) {
                    Object object = composer.R();
                    if (object == ConstantsHolder.pool) {
                        object = new SettingReset(7, this.state);
                        composer.m0(object);
                    }
                    PermissionCompat.button((Function0) object, null, false, null, null, null, ButtonContents.contentForKind12, composer, 805306374, 510);
                } else {
                    composer.X();
                }
                return Unit.a;
            case 13:
                composer = (Composer) p0;
                changed = (Integer) p1;
                if (composer.U(changed & 1, (changed & 3) != 2)) {
                    Object object = composer.R();
                    if (object == ConstantsHolder.pool) {
                        object = new StateAction(15, this.state);
                        composer.m0(object);
                    }
                    PermissionCompat.button((Function0) object, null, false, null, null, null, ButtonContents.contentForKind13, composer, 805306374, 510);
                } else {
                    composer.X();
                }
                return Unit.a;
            case 14:
                composer = (Composer) p0;
                changed = (Integer) p1;
                if (composer.U(changed & 1, (changed & 3) != 2)) {
                    Object object = composer.R();
                    if (object == ConstantsHolder.pool) {
                        // Kinds 13 and 14 pass codes 15 and 13, so the action code is not derived
                        // from kind.
                        object = new StateAction(13, this.state);
                        composer.m0(object);
                    }
                    PermissionCompat.button((Function0) object, null, false, null, null, null, ButtonContents.contentForKind14, composer, 805306374, 510);
                } else {
                    composer.X();
                }
                return Unit.a;
            case 15:
                composer = (Composer) p0;
                changed = (Integer) p1;
                if (composer.U(changed & 1, (changed & 3) != 2)) {
                    Object object = composer.R();
                    if (object == ConstantsHolder.pool) {
                        // Kind 15 passes the lowest SettingReset code, 1.
                        object = new SettingReset(1, this.state);
                        composer.m0(object);
                    }
                    PermissionCompat.button((Function0) object, null, false, null, null, null, ButtonContents.contentForKind15, composer, 805306374, 510);
                } else {
                    composer.X();
                }
                return Unit.a;
            case 16:
                composer = (Composer) p0;
                changed = (Integer) p1;
                if (composer.U(changed & 1, (changed & 3) != 2)) {
                    Object object = composer.R();
                    if (object == ConstantsHolder.pool) {
                        object = new SettingReset(25, this.state);
                        composer.m0(object);
                    }
                    PermissionCompat.button((Function0) object, null, false, null, null, null, ButtonContents.contentForKind16, composer, 805306374, 510);
                } else {
                    composer.X();
                }
                return Unit.a;
            case 17:
                composer = (Composer) p0;
                changed = (Integer) p1;
                if (composer.U(changed & 1, (changed & 3) != 2)) {
                    // Same output as kind 9; the two kinds differ only in the value of kind.
                    ButtonComposable.text(
                            (String) this.state.getValue(),
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            262142);
                } else {
                    composer.X();
                }
                return Unit.a;
            case 18:
                composer = (Composer) p0;
                changed = (Integer) p1;
                if (composer.U(changed & 1, (changed & 3) != 2)) {
                    Object object = composer.R();
                    if (object == ConstantsHolder.pool) {
                        object = new SettingReset(9, this.state);
                        composer.m0(object);
                    }
                    PermissionCompat.button((Function0) object, null, false, null, null, null, ButtonContents.contentForKind18, composer, 805306374, 510);
                } else {
                    composer.X();
                }
                return Unit.a;
            case 19:
                composer = (Composer) p0;
                changed = (Integer) p1;
                if (composer.U(changed & 1, (changed & 3) != 2)) {
                    Object object = composer.R();
                    if (object == ConstantsHolder.pool) {
                        // Kinds 18, 19 and 20 pass codes 9, 6 and 18 to SettingReset.
                        object = new SettingReset(6, this.state);
                        composer.m0(object);
                    }
                    PermissionCompat.button((Function0) object, null, false, null, null, null, ButtonContents.contentForKind19, composer, 805306374, 510);
                } else {
                    composer.X();
                }
                return Unit.a;
            case 20:
                composer = (Composer) p0;
                changed = (Integer) p1;
                if (composer.U(changed & 1, (changed & 3) != 2)) {
                    Object object = composer.R();
                    if (object == ConstantsHolder.pool) {
                        object = new SettingReset(18, this.state);
                        composer.m0(object);
                    }
                    PermissionCompat.button((Function0) object, null, false, null, null, null, ButtonContents.contentForKind20, composer, 805306374, 510);
                } else {
                    composer.X();
                }
                return Unit.a;
            case 21:
                composer = (Composer) p0;
                changed = (Integer) p1;
                if (composer.U(changed & 1, (changed & 3) != 2)) {
                    Object object = composer.R();
                    if (object == ConstantsHolder.pool) {
                        object = new StateAction(11, this.state);
                        composer.m0(object);
                    }
                    PermissionCompat.button((Function0) object, null, false, null, null, null, ButtonContents.contentForKind21, composer, 805306374, 510);
                } else {
                    composer.X();
                }
                return Unit.a;
            case 22:
                composer = (Composer) p0;
                changed = (Integer) p1;
                if (composer.U(changed & 1, (changed & 3) != 2)) {
                    Object object = composer.R();
                    if (object == ConstantsHolder.pool) {
                        // Kind 22 is the only branch that builds a StringStateSetter.
                        object = new StringStateSetter(25, this.state);
                        composer.m0(object);
                    }
                    PermissionCompat.button((Function0) object, null, false, null, null, null, ButtonContents.contentForKind22, composer, 805306374, 510);
                } else {
                    composer.X();
                }
                return Unit.a;
            // Reached for kind 23 and for any other value outside 0 to 22.
            default:
                composer = (Composer) p0;
                changed = (Integer) p1;
                if (composer.U(changed & 1, (changed & 3) != 2)) {
            // Builds a Russian message saying that crash details were saved to the diagnostics
            // log. It shows the state value as the error code between blank lines and points to
            // the Help then Error log menu path.
            String string = "Информация о сбое сохранена в журнале диагностики.\n\nКод ошибки: " + ((String) this.state.getValue()) + "\n\nОткрыть журнал можно через «Помощь» → «Журнал ошибок».";
            // Unlike the other text branches, this one passes a color from ColorFactory.fromLong.
            // It also uses 384 and 262138 where the others pass 0 and 262142.
            ButtonComposable.text(string, null, ColorFactory.fromLong(4285035398L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
        } else {
                    composer.X();
                }
                return Unit.a;
        }
    }
}
