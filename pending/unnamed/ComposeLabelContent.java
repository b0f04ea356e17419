package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Each instance renders one fixed piece of content chosen by kind, so one class serves many call
 * sites without a separate lambda per label.
 */
public final class ComposeLabelContent implements Function2 {
    public final int kind;

    public ComposeLabelContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Modifier spacing = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        // Cases 0 to 28 each pick one fixed piece of content. Any other kind, negative ones
        // included, falls to the default branch.
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The second argument is false only when the low two bits of intValue are exactly
                // 2. For example 2 and 6 give false, while 0, 1, 3 and 7 give true. The first
                // argument is just the low bit, so 6 gives 0 and 7 gives 1.
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // When U returns false, X runs and the branch returns before emitting
                    // anything. Keep this early return ahead of the label call in every case.
                    composer.skipToGroupEnd();
                    return unit;
                }
                // The last three ints change with the shape of the argument list. Text only uses
                // 6, 0, 262142. Colors.colors alone uses 1572870, 0, 262078. A colour together
                // with Colors.colors uses 1573254, 0, 262074. When editing a case, copy the trio
                // from a sibling case with the same argument shape.
                ButtonComposable.label("Сообщение будет удалено из чата группы у всех участников.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (!composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    composer2.skipToGroupEnd();
                    return unit;
                }
                // The padding modifier is paired with the trailing 6, 2. Case 20 passes null with
                // 0, 3 instead, so change the modifier and this pair together.
                MapUtils.Icon(DpModifiers.size(spacing, 24.0f), 0L, composer2, 6, 2);
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                if (!composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    composer3.skipToGroupEnd();
                    return unit;
                }
                FontWeight colors = FontWeight.Companion.getBold();
                // The same ARGB literal appears in every case that also passes Colors.colors.
                // Change them all together to keep these labels consistent.
                ButtonComposable.label("Эмодзи", null, ColorKt.Color(4279249484L), 0L, colors, 0L, null, 0L, 0, false, 0, 0, null, composer3, 1573254, 0, 262074);
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = (Integer) obj2;
                if (!composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    composer4.skipToGroupEnd();
                    return unit;
                }
                ButtonComposable.label("Отправить Суперзвонок?", null, 0L, 0L, FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, null, composer4, 1572870, 0, 262078);
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = (Integer) obj2;
                if (!composer5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    composer5.skipToGroupEnd();
                    return unit;
                }
                ButtonComposable.label("Суперзвонок", null, 0L, 0L, FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, null, composer5, 1572870, 0, 262078);
                return unit;
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = (Integer) obj2;
                if (!composer6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    composer6.skipToGroupEnd();
                    return unit;
                }
                MapUtils.AltIcon(DpModifiers.size(spacing, 24.0f), 0L, composer6, 6, 2);
                return unit;
            // This case emits nothing after the check. Both paths return unit, and X runs only
            // when U returns false.
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = (Integer) obj2;
                if (!composer7.shouldExecute((intValue7 & 3) != 2, intValue7 & 1)) {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = (Integer) obj2;
                if (!composer8.shouldExecute((intValue8 & 3) != 2, intValue8 & 1)) {
                    composer8.skipToGroupEnd();
                    return unit;
                }
                FontWeight colors2 = FontWeight.Companion.getBold();
                ButtonComposable.label("Режим энергопотребления", null, ColorKt.Color(4279249484L), 0L, colors2, 0L, null, 0L, 0, false, 0, 0, null, composer8, 1573254, 0, 262074);
                return unit;
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = (Integer) obj2;
                if (!composer9.shouldExecute((intValue9 & 3) != 2, intValue9 & 1)) {
                    composer9.skipToGroupEnd();
                    return unit;
                }
                ButtonComposable.label("Ненадёжный пароль", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 262142);
                return unit;
            // Like case 6, this case emits no content, only the U check and X.
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = (Integer) obj2;
                if (!composer10.shouldExecute((intValue10 & 3) != 2, intValue10 & 1)) {
                    composer10.skipToGroupEnd();
                }
                return unit;
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = (Integer) obj2;
                if (!composer11.shouldExecute((intValue11 & 3) != 2, intValue11 & 1)) {
                    composer11.skipToGroupEnd();
                    return unit;
                }
                FontWeight colors3 = FontWeight.Companion.getBold();
                ButtonComposable.label("Цветовая тема", null, ColorKt.Color(4279249484L), 0L, colors3, 0L, null, 0L, 0, false, 0, 0, null, composer11, 1573254, 0, 262074);
                return unit;
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = (Integer) obj2;
                if (!composer12.shouldExecute((intValue12 & 3) != 2, intValue12 & 1)) {
                    composer12.skipToGroupEnd();
                    return unit;
                }
                // This is the only ValueIcon call here, and it uses uneven padding (19 and 25). It
                // pairs with the trailing 54, 4, so keep those values with this argument list.
                MapUtils.ValueIcon(100, DpModifiers.size(spacing, 19.0f, 25.0f), 0L, composer12, 54, 4);
                return unit;
            // Like cases 6 and 9, this case emits no content.
            case 12:
                Composer composer13 = (Composer) obj;
                int intValue13 = (Integer) obj2;
                if (!composer13.shouldExecute((intValue13 & 3) != 2, intValue13 & 1)) {
                    composer13.skipToGroupEnd();
                }
                return unit;
            case 13:
                Composer composer14 = (Composer) obj;
                int intValue14 = (Integer) obj2;
                if (!composer14.shouldExecute((intValue14 & 3) != 2, intValue14 & 1)) {
                    composer14.skipToGroupEnd();
                    return unit;
                }
                FontWeight colors4 = FontWeight.Companion.getBold();
                ButtonComposable.label("Размер текста и элементов", null, ColorKt.Color(4279249484L), 0L, colors4, 0L, null, 0L, 0, false, 0, 0, null, composer14, 1573254, 0, 262074);
                return unit;
            case 14:
                Composer composer15 = (Composer) obj;
                int intValue15 = (Integer) obj2;
                if (!composer15.shouldExecute((intValue15 & 3) != 2, intValue15 & 1)) {
                    composer15.skipToGroupEnd();
                    return unit;
                }
                FontWeight colors5 = FontWeight.Companion.getBold();
                ButtonComposable.label("Кто может отправлять мне Суперзвонок", null, ColorKt.Color(4279249484L), 0L, colors5, 0L, null, 0L, 0, false, 0, 0, null, composer15, 1573254, 0, 262074);
                return unit;
            case 15:
                Composer composer16 = (Composer) obj;
                int intValue16 = (Integer) obj2;
                if (!composer16.shouldExecute((intValue16 & 3) != 2, intValue16 & 1)) {
                    composer16.skipToGroupEnd();
                    return unit;
                }
                FontWeight colors6 = FontWeight.Companion.getBold();
                ButtonComposable.label("Фотография", null, ColorKt.Color(4279249484L), 0L, colors6, 0L, null, 0L, 0, false, 0, 0, null, composer16, 1573254, 0, 262074);
                return unit;
            case 16:
                Composer composer17 = (Composer) obj;
                int intValue17 = (Integer) obj2;
                if (!composer17.shouldExecute((intValue17 & 3) != 2, intValue17 & 1)) {
                    composer17.skipToGroupEnd();
                    return unit;
                }
                // Section receives only null and the composer, with 0, 1 as its trailing pair.
                MapUtils.Section(null, composer17, 0, 1);
                return unit;
            case 17:
                Composer composer18 = (Composer) obj;
                int intValue18 = (Integer) obj2;
                if (!composer18.shouldExecute((intValue18 & 3) != 2, intValue18 & 1)) {
                    composer18.skipToGroupEnd();
                    return unit;
                }
                ButtonComposable.label("Кадрирование фотографии", null, 0L, 0L, FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, null, composer18, 1572870, 0, 262078);
                return unit;
            case 18:
                Composer composer19 = (Composer) obj;
                int intValue19 = (Integer) obj2;
                if (!composer19.shouldExecute((intValue19 & 3) != 2, intValue19 & 1)) {
                    composer19.skipToGroupEnd();
                    return unit;
                }
                FontWeight colors7 = FontWeight.Companion.getBold();
                ButtonComposable.label("Места и зоны", null, ColorKt.Color(4279249484L), 0L, colors7, 0L, null, 0L, 0, false, 0, 0, null, composer19, 1573254, 0, 262074);
                return unit;
            case 19:
                Composer composer20 = (Composer) obj;
                int intValue20 = (Integer) obj2;
                if (!composer20.shouldExecute((intValue20 & 3) != 2, intValue20 & 1)) {
                    composer20.skipToGroupEnd();
                    return unit;
                }
                ButtonComposable.label("Зоны", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 6, 0, 262142);
                return unit;
            case 20:
                Composer composer21 = (Composer) obj;
                int intValue21 = (Integer) obj2;
                if (!composer21.shouldExecute((intValue21 & 3) != 2, intValue21 & 1)) {
                    composer21.skipToGroupEnd();
                    return unit;
                }
                // Null means no padding modifier here, unlike case 1. The trailing 0, 3 follows
                // that difference.
                MapUtils.Icon(null, 0L, composer21, 0, 3);
                return unit;
            case 21:
                Composer composer22 = (Composer) obj;
                int intValue22 = (Integer) obj2;
                if (!composer22.shouldExecute((intValue22 & 3) != 2, intValue22 & 1)) {
                    composer22.skipToGroupEnd();
                    return unit;
                }
                FontWeight colors8 = FontWeight.Companion.getBold();
                ButtonComposable.label("Уведомления участника", null, ColorKt.Color(4279249484L), 0L, colors8, 0L, null, 0L, 0, false, 0, 0, null, composer22, 1573254, 0, 262074);
                return unit;
            case 22:
                Composer composer23 = (Composer) obj;
                int intValue23 = (Integer) obj2;
                if (!composer23.shouldExecute((intValue23 & 3) != 2, intValue23 & 1)) {
                    composer23.skipToGroupEnd();
                    return unit;
                }
                FontWeight colors9 = FontWeight.Companion.getBold();
                ButtonComposable.label("Телефон участника", null, ColorKt.Color(4279249484L), 0L, colors9, 0L, null, 0L, 0, false, 0, 0, null, composer23, 1573254, 0, 262074);
                return unit;
            case 23:
                Composer composer24 = (Composer) obj;
                int intValue24 = (Integer) obj2;
                if (!composer24.shouldExecute((intValue24 & 3) != 2, intValue24 & 1)) {
                    composer24.skipToGroupEnd();
                    return unit;
                }
                ButtonComposable.label("Номер телефона", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 6, 0, 262142);
                return unit;
            case 24:
                Composer composer25 = (Composer) obj;
                int intValue25 = (Integer) obj2;
                if (!composer25.shouldExecute((intValue25 & 3) != 2, intValue25 & 1)) {
                    composer25.skipToGroupEnd();
                    return unit;
                }
                // The text is a fixed literal. Nothing is formatted into it at runtime.
                ButtonComposable.label("+7 ...", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 262142);
                return unit;
            case 25:
                Composer composer26 = (Composer) obj;
                int intValue26 = (Integer) obj2;
                if (!composer26.shouldExecute((intValue26 & 3) != 2, intValue26 & 1)) {
                    composer26.skipToGroupEnd();
                    return unit;
                }
                FontWeight colors10 = FontWeight.Companion.getBold();
                ButtonComposable.label("Кому виден мой трек", null, ColorKt.Color(4279249484L), 0L, colors10, 0L, null, 0L, 0, false, 0, 0, null, composer26, 1573254, 0, 262074);
                return unit;
            case 26:
                Composer composer27 = (Composer) obj;
                int intValue27 = (Integer) obj2;
                if (!composer27.shouldExecute((intValue27 & 3) != 2, intValue27 & 1)) {
                    composer27.skipToGroupEnd();
                    return unit;
                }
                ButtonComposable.label("Ваше имя", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 6, 0, 262142);
                return unit;
            case 27:
                Composer composer28 = (Composer) obj;
                int intValue28 = (Integer) obj2;
                if (!composer28.shouldExecute((intValue28 & 3) != 2, intValue28 & 1)) {
                    composer28.skipToGroupEnd();
                    return unit;
                }
                MapUtils.AltIcon(null, 0L, composer28, 0, 3);
                return unit;
            case 28:
                Composer composer29 = (Composer) obj;
                int intValue29 = (Integer) obj2;
                if (!composer29.shouldExecute((intValue29 & 3) != 2, intValue29 & 1)) {
                    composer29.skipToGroupEnd();
                    return unit;
                }
                FontWeight colors11 = FontWeight.Companion.getBold();
                ButtonComposable.label("Имя участника", null, ColorKt.Color(4279249484L), 0L, colors11, 0L, null, 0L, 0, false, 0, 0, null, composer29, 1573254, 0, 262074);
                return unit;
            // This catches kind 29 and above and every negative kind, so an out-of-range kind
            // silently shows this label.
            default:
                Composer composer30 = (Composer) obj;
                int intValue30 = (Integer) obj2;
                if (!composer30.shouldExecute((intValue30 & 3) != 2, intValue30 & 1)) {
                    composer30.skipToGroupEnd();
                    return unit;
                }
                ButtonComposable.label("Имя", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer30, 6, 0, 262142);
                return unit;
        }
    }
}
