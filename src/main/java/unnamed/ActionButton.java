/*
 * Supplies the content bodies for a family of buttons through one Function3 class whose variant
 * number, fixed at construction, picks which of thirty branches invoke runs. Most branches emit a
 * Russian text label through ButtonComposable.label, and four of them also pass a Color built from
 * a fixed long. Case 26 instead lays out a Spacer, MapUtils.drawContent and another Spacer. Each
 * branch first asks the Composer whether it should run and otherwise skips the group. Callers must
 * pass a Composer as the second argument and a boxed Integer as the third.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;

/**
 * A single class stands in for many small lambdas, so adding a button means adding a case to
 * invoke and creating an instance with the new number, not adding a class.
 */
public final class ActionButton implements Function3 {
    /**
     * Chooses the branch that every call to invoke takes. It is final, so an instance always
     * renders the same content. Values 0 through 28 have their own cases; any other value,
     * including negatives, falls to the default branch.
     */
    public final int variant;

    /**
     * Stores the variant without checking it. An out-of-range number is not rejected here; it
     * later renders the default "ОК" label.
     */
    public ActionButton(int variant) {
        this.variant = variant;
    }

    /**
     * Every branch has the same shape. It casts the second argument to Composer, unboxes the third
     * as an int and passes bits of it to shouldExecute. It then either calls skipToGroupEnd or
     * emits its content, and returns Unit.INSTANCE in both cases.
     */
    @Override
    public final java.lang.Object invoke(java.lang.Object receiver, java.lang.Object composerArg, java.lang.Object changedArg) {
        // Several variants produce identical output. For example, 0, 19 and the default all show
        // "ОК", and many cases show "Отмена" or "Сохранить". Changing one case therefore does not
        // change the others that happen to share its text.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                // A changedArg that is not an Integer throws ClassCastException, and a null one
                // throws NullPointerException on unboxing. composerArg must likewise be a Composer, or
                // the cast above fails.
                int intValue = ((Integer) changedArg).intValue();
                // Only bits 0 and 4 of the changed value are read. For changed = 16, 16 & 17 is
                // 16, so the first argument is false. For 0 or 17 it is true. The second argument
                // is 16 & 1 = 0 or 17 & 1 = 1. If shouldExecute returns false, the branch emits
                // nothing new.
                if (!composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // Skipping keeps the Composer's group structure intact when the body does not
                    // run. Emitting nothing without this call would leave the group unconsumed.
                    composer.skipToGroupEnd();
                } else {
                    // Only the text, the composer and the three trailing ints vary across the
                    // label calls. The other arguments are nulls, zeros and false in every plain
                    // branch. The int right after the composer is 6 in plain branches.
                    ButtonComposable.label("ОК", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                // Unit.INSTANCE is returned on both paths, so callers never see a null result.
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                if (!composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    ButtonComposable.label("Закрыть", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Integer) changedArg).intValue();
                if (!composer3.shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    composer3.skipToGroupEnd();
                } else {
                    // The colored branches differ from the plain ones in three arguments at once.
                    // The third argument is ColorKt.Color(4292030255L) instead of 0L, the int
                    // after the composer is 390 instead of 6, and the last int is 262138 instead
                    // of 262142. To make a plain branch colored, copy all three changes together.
                    ButtonComposable.label("Удалить", null, ColorKt.Color(4292030255L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 390, 0, 262138);
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                int intValue4 = ((Integer) changedArg).intValue();
                if (!composer4.shouldExecute((intValue4 & 17) != 16, intValue4 & 1)) {
                    composer4.skipToGroupEnd();
                } else {
                    // Identical to case 2, including the color and trailing ints, so variants 2
                    // and 3 render the same "Удалить" label.
                    ButtonComposable.label("Удалить", null, ColorKt.Color(4292030255L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 390, 0, 262138);
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerArg;
                int intValue5 = ((Integer) changedArg).intValue();
                if (!composer5.shouldExecute((intValue5 & 17) != 16, intValue5 & 1)) {
                    composer5.skipToGroupEnd();
                } else {
                    // Cases 4, 5, 9, 14, 17, 18, 21, 23 and 28 all render this same "Отмена" call
                    // with the plain argument set.
                    ButtonComposable.label("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerArg;
                int intValue6 = ((Integer) changedArg).intValue();
                if (!composer6.shouldExecute((intValue6 & 17) != 16, intValue6 & 1)) {
                    composer6.skipToGroupEnd();
                } else {
                    ButtonComposable.label("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) composerArg;
                int intValue7 = ((Integer) changedArg).intValue();
                if (!composer7.shouldExecute((intValue7 & 17) != 16, intValue7 & 1)) {
                    composer7.skipToGroupEnd();
                } else {
                    // Uses the plain argument set even though its neighbour, case 7, uses the
                    // colored one. Which branches get the color is decided per case, not by
                    // position.
                    ButtonComposable.label("Переименовать группу", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) composerArg;
                int intValue8 = ((Integer) changedArg).intValue();
                if (!composer8.shouldExecute((intValue8 & 17) != 16, intValue8 & 1)) {
                    composer8.skipToGroupEnd();
                } else {
                    // One of the four colored branches, along with cases 2, 3 and 20, each passing
                    // the same color value.
                    ButtonComposable.label("Удалить группу", null, ColorKt.Color(4292030255L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 390, 0, 262138);
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer11 = (Composer) composerArg;
                int intValue11 = ((Integer) changedArg).intValue();
                if (!composer11.shouldExecute((intValue11 & 17) != 16, intValue11 & 1)) {
                    composer11.skipToGroupEnd();
                } else {
                    // Plain label with the default argument pattern. The composer variable
                    // numbering here does not follow the case number.
                    ButtonComposable.label("Позже", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer12 = (Composer) composerArg;
                int intValue12 = ((Integer) changedArg).intValue();
                if (!composer12.shouldExecute((intValue12 & 17) != 16, intValue12 & 1)) {
                    composer12.skipToGroupEnd();
                } else {
                    ButtonComposable.label("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer13 = (Composer) composerArg;
                int intValue13 = ((Integer) changedArg).intValue();
                if (!composer13.shouldExecute((intValue13 & 17) != 16, intValue13 & 1)) {
                    composer13.skipToGroupEnd();
                } else {
                    // Cases 10, 11 and 12 form a run of three plain labels that differ only in
                    // their text.
                    ButtonComposable.label("Галерея", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer14 = (Composer) composerArg;
                int intValue14 = ((Integer) changedArg).intValue();
                if (!composer14.shouldExecute((intValue14 & 17) != 16, intValue14 & 1)) {
                    composer14.skipToGroupEnd();
                } else {
                    ButtonComposable.label("Файлы", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer15 = (Composer) composerArg;
                int intValue15 = ((Integer) changedArg).intValue();
                if (!composer15.shouldExecute((intValue15 & 17) != 16, intValue15 & 1)) {
                    composer15.skipToGroupEnd();
                } else {
                    ButtonComposable.label("Камера", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer16 = (Composer) composerArg;
                int intValue16 = ((Integer) changedArg).intValue();
                if (!composer16.shouldExecute((intValue16 & 17) != 16, intValue16 & 1)) {
                    composer16.skipToGroupEnd();
                } else {
                    // Cases 13, 16, 22 and 27 all render "Сохранить" with identical arguments.
                    ButtonComposable.label("Сохранить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer17 = (Composer) composerArg;
                int intValue17 = ((Integer) changedArg).intValue();
                if (!composer17.shouldExecute((intValue17 & 17) != 16, intValue17 & 1)) {
                    composer17.skipToGroupEnd();
                } else {
                    ButtonComposable.label("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer18 = (Composer) composerArg;
                int intValue18 = ((Integer) changedArg).intValue();
                if (!composer18.shouldExecute((intValue18 & 17) != 16, intValue18 & 1)) {
                    composer18.skipToGroupEnd();
                } else {
                    ButtonComposable.label("Назад", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer19 = (Composer) composerArg;
                int intValue19 = ((Integer) changedArg).intValue();
                if (!composer19.shouldExecute((intValue19 & 17) != 16, intValue19 & 1)) {
                    composer19.skipToGroupEnd();
                } else {
                    ButtonComposable.label("Сохранить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer20 = (Composer) composerArg;
                int intValue20 = ((Integer) changedArg).intValue();
                if (!composer20.shouldExecute((intValue20 & 17) != 16, intValue20 & 1)) {
                    composer20.skipToGroupEnd();
                } else {
                    ButtonComposable.label("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            case 18:
                Composer composer21 = (Composer) composerArg;
                int intValue21 = ((Integer) changedArg).intValue();
                if (!composer21.shouldExecute((intValue21 & 17) != 16, intValue21 & 1)) {
                    composer21.skipToGroupEnd();
                } else {
                    ButtonComposable.label("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            case 19:
                Composer composer22 = (Composer) composerArg;
                int intValue22 = ((Integer) changedArg).intValue();
                if (!composer22.shouldExecute((intValue22 & 17) != 16, intValue22 & 1)) {
                    composer22.skipToGroupEnd();
                } else {
                    ButtonComposable.label("ОК", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            case 20:
                Composer composer23 = (Composer) composerArg;
                int intValue23 = ((Integer) changedArg).intValue();
                if (!composer23.shouldExecute((intValue23 & 17) != 16, intValue23 & 1)) {
                    composer23.skipToGroupEnd();
                } else {
                    // The longest colored label. It shares the color and the 390/262138 ints with
                    // the other colored cases.
                    ButtonComposable.label("Удалить из избранного", null, ColorKt.Color(4292030255L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 390, 0, 262138);
                }
                return Unit.INSTANCE;
            case 21:
                Composer composer24 = (Composer) composerArg;
                int intValue24 = ((Integer) changedArg).intValue();
                if (!composer24.shouldExecute((intValue24 & 17) != 16, intValue24 & 1)) {
                    composer24.skipToGroupEnd();
                } else {
                    ButtonComposable.label("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            case 22:
                Composer composer25 = (Composer) composerArg;
                int intValue25 = ((Integer) changedArg).intValue();
                if (!composer25.shouldExecute((intValue25 & 17) != 16, intValue25 & 1)) {
                    composer25.skipToGroupEnd();
                } else {
                    ButtonComposable.label("Сохранить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            case 23:
                Composer composer26 = (Composer) composerArg;
                int intValue26 = ((Integer) changedArg).intValue();
                if (!composer26.shouldExecute((intValue26 & 17) != 16, intValue26 & 1)) {
                    composer26.skipToGroupEnd();
                } else {
                    ButtonComposable.label("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            case 24:
                Composer composer27 = (Composer) composerArg;
                int intValue27 = ((Integer) changedArg).intValue();
                if (!composer27.shouldExecute((intValue27 & 17) != 16, intValue27 & 1)) {
                    composer27.skipToGroupEnd();
                } else {
                    // Plain label, like the rest of the uncolored branches.
                    ButtonComposable.label("Редактировать", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            case 25:
                Composer composer28 = (Composer) composerArg;
                int intValue28 = ((Integer) changedArg).intValue();
                if (!composer28.shouldExecute((intValue28 & 17) != 16, intValue28 & 1)) {
                    composer28.skipToGroupEnd();
                } else {
                    // Plain label with the same trailing ints 6, 0, 262142.
                    ButtonComposable.label("Создать", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer28, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            case 26:
                Composer composer9 = (Composer) composerArg;
                int intValue9 = ((Integer) changedArg).intValue();
                if (!composer9.shouldExecute((intValue9 & 17) != 16, intValue9 & 1)) {
                    composer9.skipToGroupEnd();
                } else {
                    // The only branch that emits no ButtonComposable.label. Its content is built
                    // here from Modifier.Companion, the empty modifier, which both spacers extend.
                    Modifier spacing = Modifier.Companion;
                    // A 4.0f width goes before the drawn content. Each Spacer call passes 6 as its
                    // last argument, the same value as in the plain label calls.
                    SpacerKt.Spacer(DpModifiers.width(spacing, 4.0f), composer9, 6);
                    // Called with 0 and the same composer, between the two spacers, so its output
                    // sits between the 4.0f and 8.0f gaps. Swapping these three calls changes the
                    // visible order.
                    MapUtils.drawContent(0, composer9);
                    // The trailing gap is 8.0f, twice the leading 4.0f, so the content is not
                    // centred between the spacers.
                    SpacerKt.Spacer(DpModifiers.width(spacing, 8.0f), composer9, 6);
                }
                return Unit.INSTANCE;
            case 27:
                Composer composer10 = (Composer) composerArg;
                int intValue10 = ((Integer) changedArg).intValue();
                if (!composer10.shouldExecute((intValue10 & 17) != 16, intValue10 & 1)) {
                    composer10.skipToGroupEnd();
                } else {
                    // Though it takes case 27, it uses the composer10 variable. The names are
                    // local to each case and carry no meaning between branches.
                    ButtonComposable.label("Сохранить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            case 28:
                Composer composer29 = (Composer) composerArg;
                int intValue29 = ((Integer) changedArg).intValue();
                if (!composer29.shouldExecute((intValue29 & 17) != 16, intValue29 & 1)) {
                    composer29.skipToGroupEnd();
                } else {
                    // Plain "Отмена" label; this is the last numbered case before the default.
                    ButtonComposable.label("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer29, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            // Catches every variant not listed above, such as 29, 100 or -1. Passing any such
            // number still renders a button rather than failing.
            default:
                Composer composer30 = (Composer) composerArg;
                int intValue30 = ((Integer) changedArg).intValue();
                if (!composer30.shouldExecute((intValue30 & 17) != 16, intValue30 & 1)) {
                    composer30.skipToGroupEnd();
                } else {
                    // Same call as case 0 and case 19, so the default and those two variants are
                    // indistinguishable on screen.
                    ButtonComposable.label("ОК", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer30, 6, 0, 262142);
                }
                return Unit.INSTANCE;
        }
    }
}
