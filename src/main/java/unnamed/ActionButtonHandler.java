/*
 * Draws one text button label, picked by the int kind fixed at construction. invoke receives a
 * RowScope, the Composer and a change-flag int. Each branch casts the first two, asks the Composer
 * whether its body must run, and then either makes one ButtonLabels.Button call with its own text
 * and options or skips the group. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

// Composable content of the action buttons: the label shown depends on kind.
public final class ActionButtonHandler implements Function3 {
    /**
     * Selects the branch in invoke: values 0 to 28 have their own cases, and any other value falls
     * to default.
     */
    public final int kind;

    /**
     * No range check is made, so an out-of-range kind is accepted here and only shows up later as
     * the default label.
     */
    public ActionButtonHandler(final int kind) {
        this.kind = kind;
    }

    /**
     * Arguments arrive in the order row scope, Composer, change flags. A wrong type in either of
     * the first two slots throws ClassCastException at the cast, and the third is unboxed as an
     * int.
     */
    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        // Taken once so that every branch returns the same Unit object.
        final Unit instance = Unit.INSTANCE;
        switch (this.kind) {
            // The default branch shows the delete label ('Удалить') of kind 0, but without that
            // kind's color argument and with the plain flag ints 6 and 262142.
            default: {
                final RowScope actionScope = (RowScope) o;
                // The same Composer serves as the target of the skip query and as the object
                // argument near the end of the Button call.
                final Composer composer = (Composer) o2;
                // Masking the flags with 0x11 and comparing with 0x10 gives false only when bit
                // 0x10 is set and bit 0x1 is clear. Example: flags 0x10 mask to 0x10, so false is
                // passed and shouldExecute may decline; flags 0x11 mask to 0x11, so true is
                // passed. Bit 0x1 alone goes as the second argument. This test is repeated
                // unchanged in every branch.
                if (composer.shouldExecute(((int) o3 & 0x11) != 0x10, (int) o3 & 0x1)) {
                    // The first argument is the label text. The nulls and zeros fill the option
                    // slots this call does not use, and the trailing three ints change along with
                    // which options are filled in, as the styled branches below show.
                    ButtonLabels.Button("Удалить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                else {
                    // When shouldExecute returns false, skipToGroupEnd keeps the group's content
                    // from the previous composition instead of emitting it again.
                    composer.skipToGroupEnd();
                }
                return instance;
            }
            // Kinds 0, 12 and 17 make the same call. It is the delete label with a fixed color in
            // the third slot, with 390 and 262138 where the plain calls pass 6 and 262142.
            case 0: {
                final RowScope actionScope2 = (RowScope) o;
                final Composer composer2 = (Composer) o2;
                if (composer2.shouldExecute(((int) o3 & 0x11) != 0x10, (int) o3 & 0x1)) {
                    // ColorKt.Color turns the fixed ARGB long into a Compose color, and adding it
                    // is what separates this call from the default branch.
                    ButtonLabels.Button("Удалить", null, ColorKt.Color(4292030255L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 390, 0, 262138);
                }
                else {
                    composer2.skipToGroupEnd();
                }
                return instance;
            }
            // Allow label ('Разрешить'), with no styling.
            case 1: {
                final RowScope actionScope3 = (RowScope) o;
                final Composer composer3 = (Composer) o2;
                if (composer3.shouldExecute(((int) o3 & 0x11) != 0x10, (int) o3 & 0x1)) {
                    ButtonLabels.Button("Разрешить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 262142);
                }
                else {
                    composer3.skipToGroupEnd();
                }
                return instance;
            }
            // Cancel ('Отмена') appears unstyled in kinds 2, 4, 6, 8, 11, 13, 15, 18, 20 and 25.
            // Each is a separate copy, so editing one leaves the others as they are.
            case 2: {
                final RowScope actionScope4 = (RowScope) o;
                final Composer composer4 = (Composer) o2;
                if (composer4.shouldExecute(((int) o3 & 0x11) != 0x10, (int) o3 & 0x1)) {
                    ButtonLabels.Button("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 262142);
                }
                else {
                    composer4.skipToGroupEnd();
                }
                return instance;
            }
            // Save label ('Сохранить'); kind 7 repeats the same call.
            case 3: {
                final RowScope actionScope5 = (RowScope) o;
                final Composer composer5 = (Composer) o2;
                if (composer5.shouldExecute(((int) o3 & 0x11) != 0x10, (int) o3 & 0x1)) {
                    ButtonLabels.Button("Сохранить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 262142);
                }
                else {
                    composer5.skipToGroupEnd();
                }
                return instance;
            }
            case 4: {
                final RowScope actionScope6 = (RowScope) o;
                final Composer composer6 = (Composer) o2;
                if (composer6.shouldExecute(((int) o3 & 0x11) != 0x10, (int) o3 & 0x1)) {
                    ButtonLabels.Button("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 262142);
                }
                else {
                    composer6.skipToGroupEnd();
                }
                return instance;
            }
            // Leave ('Покинуть') is the only branch that passes a font weight, bold from
            // FontWeight.Companion, as well as a color. Its flag ints 1573254 and 262074 differ
            // from those of every other branch.
            case 5: {
                final RowScope actionScope7 = (RowScope) o;
                final Composer composer7 = (Composer) o2;
                if (composer7.shouldExecute(((int) o3 & 0x11) != 0x10, (int) o3 & 0x1)) {
                    // The color long here differs from the one the delete branches use.
                    ButtonLabels.Button("Покинуть", null, ColorKt.Color(4292423717L), 0L, FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, null, composer7, 1573254, 0, 262074);
                }
                else {
                    composer7.skipToGroupEnd();
                }
                return instance;
            }
            case 6: {
                final RowScope actionScope8 = (RowScope) o;
                final Composer composer8 = (Composer) o2;
                if (composer8.shouldExecute(((int) o3 & 0x11) != 0x10, (int) o3 & 0x1)) {
                    ButtonLabels.Button("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 262142);
                }
                else {
                    composer8.skipToGroupEnd();
                }
                return instance;
            }
            // Second save branch, identical to kind 3.
            case 7: {
                final RowScope actionScope9 = (RowScope) o;
                final Composer composer9 = (Composer) o2;
                if (composer9.shouldExecute(((int) o3 & 0x11) != 0x10, (int) o3 & 0x1)) {
                    ButtonLabels.Button("Сохранить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 262142);
                }
                else {
                    composer9.skipToGroupEnd();
                }
                return instance;
            }
            case 8: {
                final RowScope actionScope10 = (RowScope) o;
                final Composer composer10 = (Composer) o2;
                if (composer10.shouldExecute(((int) o3 & 0x11) != 0x10, (int) o3 & 0x1)) {
                    ButtonLabels.Button("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 262142);
                }
                else {
                    composer10.skipToGroupEnd();
                }
                return instance;
            }
            // Kinds 9 and 10 both show 'Понятно' (Got it) with no styling.
            case 9: {
                final RowScope actionScope11 = (RowScope) o;
                final Composer composer11 = (Composer) o2;
                if (composer11.shouldExecute(((int) o3 & 0x11) != 0x10, (int) o3 & 0x1)) {
                    ButtonLabels.Button("Понятно", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 262142);
                }
                else {
                    composer11.skipToGroupEnd();
                }
                return instance;
            }
            case 10: {
                final RowScope actionScope12 = (RowScope) o;
                final Composer composer12 = (Composer) o2;
                if (composer12.shouldExecute(((int) o3 & 0x11) != 0x10, (int) o3 & 0x1)) {
                    ButtonLabels.Button("Понятно", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 262142);
                }
                else {
                    composer12.skipToGroupEnd();
                }
                return instance;
            }
            case 11: {
                final RowScope actionScope13 = (RowScope) o;
                final Composer composer13 = (Composer) o2;
                if (composer13.shouldExecute(((int) o3 & 0x11) != 0x10, (int) o3 & 0x1)) {
                    ButtonLabels.Button("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 262142);
                }
                else {
                    composer13.skipToGroupEnd();
                }
                return instance;
            }
            // Same as kind 0: delete label with the fixed color.
            case 12: {
                final RowScope actionScope14 = (RowScope) o;
                final Composer composer14 = (Composer) o2;
                if (composer14.shouldExecute(((int) o3 & 0x11) != 0x10, (int) o3 & 0x1)) {
                    ButtonLabels.Button("Удалить", null, ColorKt.Color(4292030255L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 390, 0, 262138);
                }
                else {
                    composer14.skipToGroupEnd();
                }
                return instance;
            }
            case 13: {
                final RowScope actionScope15 = (RowScope) o;
                final Composer composer15 = (Composer) o2;
                if (composer15.shouldExecute(((int) o3 & 0x11) != 0x10, (int) o3 & 0x1)) {
                    ButtonLabels.Button("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 262142);
                }
                else {
                    composer15.skipToGroupEnd();
                }
                return instance;
            }
            // Passes a size of 24 sp from TextUnitKt.getSp in the fourth slot, for a label written
            // as Unicode escapes. The ints 24582 and 262126 go with that size.
            case 14: {
                final RowScope actionScope16 = (RowScope) o;
                final Composer composer16 = (Composer) o2;
                if (composer16.shouldExecute(((int) o3 & 0x11) != 0x10, (int) o3 & 0x1)) {
                    ButtonLabels.Button("\ud83d\ude0a", null, 0L, TextUnitKt.getSp(24), null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 24582, 0, 262126);
                }
                else {
                    composer16.skipToGroupEnd();
                }
                return instance;
            }
            case 15: {
                final RowScope actionScope17 = (RowScope) o;
                final Composer composer17 = (Composer) o2;
                if (composer17.shouldExecute(((int) o3 & 0x11) != 0x10, (int) o3 & 0x1)) {
                    ButtonLabels.Button("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 262142);
                }
                else {
                    composer17.skipToGroupEnd();
                }
                return instance;
            }
            // Edit label ('Редактировать'), with no styling.
            case 16: {
                final RowScope actionScope18 = (RowScope) o;
                final Composer composer18 = (Composer) o2;
                if (composer18.shouldExecute(((int) o3 & 0x11) != 0x10, (int) o3 & 0x1)) {
                    ButtonLabels.Button("Редактировать", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 262142);
                }
                else {
                    composer18.skipToGroupEnd();
                }
                return instance;
            }
            // Third copy of the colored delete call, matching kinds 0 and 12.
            case 17: {
                final RowScope actionScope19 = (RowScope) o;
                final Composer composer19 = (Composer) o2;
                if (composer19.shouldExecute(((int) o3 & 0x11) != 0x10, (int) o3 & 0x1)) {
                    ButtonLabels.Button("Удалить", null, ColorKt.Color(4292030255L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 390, 0, 262138);
                }
                else {
                    composer19.skipToGroupEnd();
                }
                return instance;
            }
            case 18: {
                final RowScope actionScope20 = (RowScope) o;
                final Composer composer20 = (Composer) o2;
                if (composer20.shouldExecute(((int) o3 & 0x11) != 0x10, (int) o3 & 0x1)) {
                    ButtonLabels.Button("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 6, 0, 262142);
                }
                else {
                    composer20.skipToGroupEnd();
                }
                return instance;
            }
            // Keep-password label ('Оставить пароль'), with no styling.
            case 19: {
                final RowScope actionScope21 = (RowScope) o;
                final Composer composer21 = (Composer) o2;
                if (composer21.shouldExecute(((int) o3 & 0x11) != 0x10, (int) o3 & 0x1)) {
                    ButtonLabels.Button("Оставить пароль", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 6, 0, 262142);
                }
                else {
                    composer21.skipToGroupEnd();
                }
                return instance;
            }
            case 20: {
                final RowScope actionScope22 = (RowScope) o;
                final Composer composer22 = (Composer) o2;
                if (composer22.shouldExecute(((int) o3 & 0x11) != 0x10, (int) o3 & 0x1)) {
                    ButtonLabels.Button("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 262142);
                }
                else {
                    composer22.skipToGroupEnd();
                }
                return instance;
            }
            // Done label ('Готово'), with no styling.
            case 21: {
                final RowScope actionScope23 = (RowScope) o;
                final Composer composer23 = (Composer) o2;
                if (composer23.shouldExecute(((int) o3 & 0x11) != 0x10, (int) o3 & 0x1)) {
                    ButtonLabels.Button("Готово", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 6, 0, 262142);
                }
                else {
                    composer23.skipToGroupEnd();
                }
                return instance;
            }
            // Same shape as kind 14, but with 15 sp and a different escaped character; it uses the
            // same flag ints 24582 and 262126.
            case 22: {
                final RowScope actionScope24 = (RowScope) o;
                final Composer composer24 = (Composer) o2;
                if (composer24.shouldExecute(((int) o3 & 0x11) != 0x10, (int) o3 & 0x1)) {
                    ButtonLabels.Button("\u23ee", null, 0L, TextUnitKt.getSp(15), null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 24582, 0, 262126);
                }
                else {
                    composer24.skipToGroupEnd();
                }
                return instance;
            }
            // App settings label ('Настройки приложения').
            case 23: {
                final RowScope actionScope25 = (RowScope) o;
                final Composer composer25 = (Composer) o2;
                if (composer25.shouldExecute(((int) o3 & 0x11) != 0x10, (int) o3 & 0x1)) {
                    ButtonLabels.Button("Настройки приложения", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 262142);
                }
                else {
                    composer25.skipToGroupEnd();
                }
                return instance;
            }
            // Location settings label ('Настройки геолокации').
            case 24: {
                final RowScope actionScope26 = (RowScope) o;
                final Composer composer26 = (Composer) o2;
                if (composer26.shouldExecute(((int) o3 & 0x11) != 0x10, (int) o3 & 0x1)) {
                    ButtonLabels.Button("Настройки геолокации", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 6, 0, 262142);
                }
                else {
                    composer26.skipToGroupEnd();
                }
                return instance;
            }
            // Last of the plain cancel branches.
            case 25: {
                final RowScope actionScope27 = (RowScope) o;
                final Composer composer27 = (Composer) o2;
                if (composer27.shouldExecute(((int) o3 & 0x11) != 0x10, (int) o3 & 0x1)) {
                    ButtonLabels.Button("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 6, 0, 262142);
                }
                else {
                    composer27.skipToGroupEnd();
                }
                return instance;
            }
            // Change label ('Изменить'), with no styling.
            case 26: {
                final RowScope actionScope28 = (RowScope) o;
                final Composer composer28 = (Composer) o2;
                if (composer28.shouldExecute(((int) o3 & 0x11) != 0x10, (int) o3 & 0x1)) {
                    ButtonLabels.Button("Изменить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer28, 6, 0, 262142);
                }
                else {
                    composer28.skipToGroupEnd();
                }
                return instance;
            }
            // The label is two Unicode-escaped characters, drawn with no styling.
            case 27: {
                final RowScope actionScope29 = (RowScope) o;
                final Composer composer29 = (Composer) o2;
                if (composer29.shouldExecute(((int) o3 & 0x11) != 0x10, (int) o3 & 0x1)) {
                    ButtonLabels.Button("\u041e\u041a", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer29, 6, 0, 262142);
                }
                else {
                    composer29.skipToGroupEnd();
                }
                return instance;
            }
            // Listen label ('Прослушать'). This is the highest kind with its own case; 29 and
            // above go to default.
            case 28: {
                final RowScope actionScope30 = (RowScope) o;
                final Composer composer30 = (Composer) o2;
                if (composer30.shouldExecute(((int) o3 & 0x11) != 0x10, (int) o3 & 0x1)) {
                    ButtonLabels.Button("Прослушать", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer30, 6, 0, 262142);
                }
                else {
                    // A skipped group still reaches the return below, so the caller gets Unit
                    // either way.
                    composer30.skipToGroupEnd();
                }
                return instance;
            }
        }
    }
}
