/*
 * Supplies the content for many text slots through a single Compose lambda, with the action index
 * given to the constructor choosing which branch invoke runs. Each branch reads the change flags
 * in p2 and asks the Composer through shouldExecute whether to run. It then either emits a fixed
 * Russian string through ButtonComposable.show, in plain, bold, or bold and colored form, or calls
 * skipToGroupEnd. Case 6 emits nothing when it executes, while cases 20 and 26 call MapUtils
 * helpers instead of showing text. Every path returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/**
 * Implements the two-argument Function2, so callers must pass a Composer first and a Number
 * second.
 */
public final class DialogMessageLambda implements Function2 {
    /**
     * Chooses the branch in invoke. Values 0 through 28 have their own cases, and any other value,
     * negative ones included, runs the default branch.
     */
    public final int action;

    public DialogMessageLambda(int i) {
        this.action = i;
    }

    /**
     * p1 is cast to Composer and p2 to Number. Passing other types throws ClassCastException
     * before anything is emitted.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // z starts true and z2 starts false on every call. Only one branch runs per call, and it
        // changes at most one of them.
        boolean z = true;
        boolean z2 = false;
        Unit unit;
        FontWeight colors;
        switch (this.action) {
            case 0:
                Composer composer = (Composer) p1;
                // The low two bits of p2 decide the first shouldExecute argument. With p2 = 2, 2 &
                // 3 is 2, so z becomes false and the second argument is 2 & 1 = 0. With p2 = 3, z
                // stays true and the second argument is 1.
                if ((((Number) p2).intValue() & 3) == 2) {
                    z = false;
                }
                // The string is shown only when shouldExecute returns true. Otherwise
                // skipToGroupEnd runs, so every branch performs exactly one of the two calls.
                if (composer.shouldExecute(z, ((Number) p2).intValue() & 1)) {
                    // Bold form: FontWeight bold goes in the fifth argument, with the trailing
                    // flag values 1572870, 0, 262078 instead of the plain form's 6, 0, 262142.
                    ButtonComposable.show("Обрезать фото группы", null, 0, 0, FontWeight.Companion.getBold(), 0, null, 0, 0, false, 0, 0, null, composer, 1572870, 0, 262078);
                } else {
                    composer.skipToGroupEnd();
                }
                // Each branch assigns unit before break, so unit is always set when the switch
                // ends.
                unit = Unit.INSTANCE;
                break;
            case 1:
                Composer composer2 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    z = false;
                }
                if (composer2.shouldExecute(z, ((Number) p2).intValue() & 1)) {
                    ButtonComposable.show("Переименовать группу", null, 0, 0, FontWeight.Companion.getBold(), 0, null, 0, 0, false, 0, 0, null, composer2, 1572870, 0, 262078);
                } else {
                    composer2.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
            // Plain form: the fifth argument is null, and the flag values are 6, 0, 262142.
            case 2:
                Composer composer3 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    z = false;
                }
                if (composer3.shouldExecute(z, ((Number) p2).intValue() & 1)) {
                    ButtonComposable.show("Название группы", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer3, 6, 0, 262142);
                } else {
                    composer3.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
            case 3:
                Composer composer4 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    z = false;
                }
                if (composer4.shouldExecute(z, ((Number) p2).intValue() & 1)) {
                    // This long message passes 0 rather than 6 as the first trailing flag, unlike
                    // the short plain strings. The same holds in case 15.
                    ButtonComposable.show("Если вы единственный участник группы, она будет удалена с сервера и больше не восстановится после переустановки приложения.", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
            case 4:
                Composer composer5 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    z = false;
                }
                if (composer5.shouldExecute(z, ((Number) p2).intValue() & 1)) {
                    // Same bold form as case 0, with a different string.
                    ButtonComposable.show("Группу удалить нельзя", null, 0, 0, FontWeight.Companion.getBold(), 0, null, 0, 0, false, 0, 0, null, composer5, 1572870, 0, 262078);
                } else {
                    composer5.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
            case 5:
                Composer composer6 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    z = false;
                }
                if (composer6.shouldExecute(z, ((Number) p2).intValue() & 1)) {
                    ButtonComposable.show("Сообщение", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer6, 6, 0, 262142);
                } else {
                    composer6.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
            // The test is inverted, but the result matches z. With p2 = 2, z2 stays false; with p2
            // = 3, z2 becomes true. When shouldExecute returns true, nothing is emitted and the
            // branch just returns Unit.
            case 6:
                Composer composer7 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2) {
                    z2 = true;
                }
                if (!composer7.shouldExecute(z2, ((Number) p2).intValue() & 1)) {
                    composer7.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
            case 7:
                Composer composer8 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    z = false;
                }
                if (composer8.shouldExecute(z, ((Number) p2).intValue() & 1)) {
                    // Plain form, the same argument pattern as case 2.
                    ButtonComposable.show("Удалить участника из избранного?", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer8, 6, 0, 262142);
                } else {
                    composer8.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
            case 8:
                Composer composer9 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    z = false;
                }
                if (composer9.shouldExecute(z, ((Number) p2).intValue() & 1)) {
                    // Bold form, matching cases 0 and 4 except for the string.
                    ButtonComposable.show("Переименовать участника", null, 0, 0, FontWeight.Companion.getBold(), 0, null, 0, 0, false, 0, 0, null, composer9, 1572870, 0, 262078);
                } else {
                    composer9.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
            case 9:
                Composer composer10 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    z = false;
                }
                if (composer10.shouldExecute(z, ((Number) p2).intValue() & 1)) {
                    ButtonComposable.show("Имя", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer10, 6, 0, 262142);
                } else {
                    composer10.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
            // Cases 2, 10 and 12 show the same plain string with identical arguments, so any of
            // these indexes gives the same output.
            case 10:
                Composer composer11 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    z = false;
                }
                if (composer11.shouldExecute(z, ((Number) p2).intValue() & 1)) {
                    ButtonComposable.show("Название группы", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer11, 6, 0, 262142);
                } else {
                    composer11.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
            case 11:
                Composer composer12 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    z = false;
                }
                if (composer12.shouldExecute(z, ((Number) p2).intValue() & 1)) {
                    // Bold and colored form: the third argument is a color built by ColorKt.Color
                    // from a fixed long, with trailing flags 1573254, 0, 262074. Cases 13, 14 and
                    // 22 repeat this pattern.
                    colors = FontWeight.Companion.getBold();
                    long create = ColorKt.Color(4279249484L);
                    // The same string appears in plain bold form in case 1, without the color
                    // argument.
                    ButtonComposable.show("Переименовать группу", null, create, 0, colors, 0, null, 0, 0, false, 0, 0, null, composer12, 1573254, 0, 262074);
                } else {
                    composer12.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
            case 12:
                Composer composer13 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    z = false;
                }
                if (composer13.shouldExecute(z, ((Number) p2).intValue() & 1)) {
                    ButtonComposable.show("Название группы", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer13, 6, 0, 262142);
                } else {
                    composer13.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
            case 13:
                Composer composer14 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    z = false;
                }
                if (composer14.shouldExecute(z, ((Number) p2).intValue() & 1)) {
                    colors = FontWeight.Companion.getBold();
                    long create2 = ColorKt.Color(4279249484L);
                    // Same color and bold arguments as case 11, only the text differs.
                    ButtonComposable.show("Суперзвонок недоступен", null, create2, 0, colors, 0, null, 0, 0, false, 0, 0, null, composer14, 1573254, 0, 262074);
                } else {
                    composer14.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
            case 14:
                Composer composer15 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    z = false;
                }
                if (composer15.shouldExecute(z, ((Number) p2).intValue() & 1)) {
                    colors = FontWeight.Companion.getBold();
                    long create3 = ColorKt.Color(4279249484L);
                    // Identical to case 13 apart from the string.
                    ButtonComposable.show("Разрешить фоновую работу", null, create3, 0, colors, 0, null, 0, 0, false, 0, 0, null, composer15, 1573254, 0, 262074);
                } else {
                    composer15.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
            case 15:
                Composer composer16 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    z = false;
                }
                if (composer16.shouldExecute(z, ((Number) p2).intValue() & 1)) {
                    // Long body text in plain form, with 0 as the first trailing flag, like case
                    // 3.
                    ButtonComposable.show("Android откроет системный запрос именно для «Кто где?». Подтвердите разрешение приложению работать без оптимизации батареи. После возврата предупреждение исчезнет автоматически.", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer16, 0, 0, 262142);
                } else {
                    composer16.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
            case 16:
                Composer composer17 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    z = false;
                }
                if (composer17.shouldExecute(z, ((Number) p2).intValue() & 1)) {
                    // Cases 9 and 16 show the same plain string with the same arguments.
                    ButtonComposable.show("Имя", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer17, 6, 0, 262142);
                } else {
                    composer17.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
            case 17:
                Composer composer18 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    z = false;
                }
                if (composer18.shouldExecute(z, ((Number) p2).intValue() & 1)) {
                    // Bold form, following the pattern of case 0.
                    ButtonComposable.show("Покинуть семью?", null, 0, 0, FontWeight.Companion.getBold(), 0, null, 0, 0, false, 0, 0, null, composer18, 1572870, 0, 262078);
                } else {
                    composer18.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
            case 18:
                Composer composer19 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    z = false;
                }
                if (composer19.shouldExecute(z, ((Number) p2).intValue() & 1)) {
                    // Plain form with 6 as the first flag, even though the text is long. This
                    // differs from cases 3 and 15.
                    ButtonComposable.show("Вы исчезнете из списка этой семьи. Доступ к участникам, их местоположению и истории будет закрыт.", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer19, 6, 0, 262142);
                } else {
                    composer19.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
            case 19:
                Composer composer20 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    z = false;
                }
                if (composer20.shouldExecute(z, ((Number) p2).intValue() & 1)) {
                    ButtonComposable.show("Что не так?", null, 0, 0, FontWeight.Companion.getBold(), 0, null, 0, 0, false, 0, 0, null, composer20, 1572870, 0, 262078);
                } else {
                    composer20.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
            // Uses z2 with an inverted test, like case 6, but calls MapUtils.create(0, composer)
            // when it executes.
            case 20:
                Composer composer21 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2) {
                    z2 = true;
                }
                if (composer21.shouldExecute(z2, ((Number) p2).intValue() & 1)) {
                    MapUtils.create(0, composer21);
                } else {
                    composer21.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
            case 21:
                Composer composer22 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    z = false;
                }
                if (composer22.shouldExecute(z, ((Number) p2).intValue() & 1)) {
                    // Case 28 shows the same string in bold form, while this case uses the plain
                    // arguments.
                    ButtonComposable.show("Редактировать сообщение", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer22, 6, 0, 262142);
                } else {
                    composer22.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
            case 22:
                Composer composer23 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    z = false;
                }
                if (composer23.shouldExecute(z, ((Number) p2).intValue() & 1)) {
                    colors = FontWeight.Companion.getBold();
                    long create4 = ColorKt.Color(4279249484L);
                    // Colored bold form, identical in arguments to cases 11, 13 and 14.
                    ButtonComposable.show("В предыдущем запуске произошёл сбой", null, create4, 0, colors, 0, null, 0, 0, false, 0, 0, null, composer23, 1573254, 0, 262074);
                } else {
                    composer23.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
            case 23:
                Composer composer24 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    z = false;
                }
                if (composer24.shouldExecute(z, ((Number) p2).intValue() & 1)) {
                    // The default branch shows this same string in bold form, so only this index
                    // gives the plain version.
                    ButtonComposable.show("Удалить сообщение?", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer24, 6, 0, 262142);
                } else {
                    composer24.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
            case 24:
                Composer composer25 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    z = false;
                }
                if (composer25.shouldExecute(z, ((Number) p2).intValue() & 1)) {
                    // Plain form, following the pattern of case 2.
                    ButtonComposable.show("Сообщение будет удалено из индивидуального чата.", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer25, 6, 0, 262142);
                } else {
                    composer25.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
            case 25:
                Composer composer26 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    z = false;
                }
                if (composer26.shouldExecute(z, ((Number) p2).intValue() & 1)) {
                    ButtonComposable.show("Сообщение группе", null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer26, 6, 0, 262142);
                } else {
                    composer26.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
            // Like case 20, this uses z2 and calls a MapUtils helper instead of showing text.
            case 26:
                Composer composer27 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) != 2) {
                    z2 = true;
                }
                if (composer27.shouldExecute(z2, ((Number) p2).intValue() & 1)) {
                    // Passes a Modifier from DpModifiers.size with 24.0F, the Composer, and flag
                    // values 6 and 0.
                    MapUtils.show(DpModifiers.size(Modifier.Companion, 24.0F), composer27, 6, 0);
                } else {
                    composer27.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
            case 27:
                Composer composer28 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    z = false;
                }
                if (composer28.shouldExecute(z, ((Number) p2).intValue() & 1)) {
                    // Case 5 shows the same string in plain form.
                    ButtonComposable.show("Сообщение", null, 0, 0, FontWeight.Companion.getBold(), 0, null, 0, 0, false, 0, 0, null, composer28, 1572870, 0, 262078);
                } else {
                    composer28.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
            case 28:
                Composer composer29 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    z = false;
                }
                if (composer29.shouldExecute(z, ((Number) p2).intValue() & 1)) {
                    ButtonComposable.show("Редактировать сообщение", null, 0, 0, FontWeight.Companion.getBold(), 0, null, 0, 0, false, 0, 0, null, composer29, 1572870, 0, 262078);
                } else {
                    composer29.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
            // Runs for every action outside 0 to 28 and shows a bold string that case 23 shows in
            // plain form.
            default:
                Composer composer30 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2) {
                    z = false;
                }
                if (composer30.shouldExecute(z, ((Number) p2).intValue() & 1)) {
                    ButtonComposable.show("Удалить сообщение?", null, 0, 0, FontWeight.Companion.getBold(), 0, null, 0, 0, false, 0, 0, null, composer30, 1572870, 0, 262078);
                } else {
                    composer30.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
        }
        // Returns Unit.INSTANCE on every path, as Function2 callers expect.
        return unit;
    }
}
