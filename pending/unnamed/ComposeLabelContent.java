/*
 * Builds small pieces of UI content, picked by an integer, through the two-argument function f of
 * the l80 interface. The first argument is cast to the composer pp and the second to an Integer of
 * flags. Each call switches on kind and runs the same guard on the flags. It then draws one text
 * label through ButtonComposable.label, one icon or section through MapUtils, or nothing. Every
 * path returns the shared tf2.a value, and instances keep no state beyond the final kind, so one
 * instance can be called many times.
 */
package unnamed;

public final class ComposeLabelContent implements l80 {
    /**
     * Selects the switch branch in f. Values 0 to 28 each have their own case, and any other
     * value, negative ones included, takes the default branch, which draws the label "Имя".
     */
    public final int kind;

    /**
     * Stores the selector as given, with no range check, so an out-of-range value only shows up
     * later as the default branch.
     */
    public ComposeLabelContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        int i = this.kind;
        // Read once before the switch so that the padding cases (1, 5 and 11) can build their
        // modifiers from the same base value.
        Spacing spacing = Spacing.a;
        // Every return, whether after drawing or after the guard, hands back this same object, so
        // callers get no signal about which path ran.
        tf2 unit = tf2.a;
        switch (i) {
            case 0:
                pp composer = (pp) obj;
                int intValue = (Integer) obj2;
                // The guard gets bit 0 of the flags and whether the low two bits differ from
                // binary 10. For flags 2 it calls U(0, false), for 3 it calls U(1, true) and for 0
                // it calls U(0, true). If U returns false, the branch calls X and returns without
                // drawing anything.
                if (!composer.U(intValue & 1, (intValue & 3) != 2)) {
                    // Called only on the false path and always followed by the return, so drawing
                    // code never runs after X.
                    composer.X();
                    return unit;
                }
                // Uses the same argument pattern as cases 8, 19, 23, 24, 26 and the default. Only
                // the text is given, every colour and style slot is left as zero or null, and the
                // trailing integers are 6, 0 and 262142. To change one of these labels safely,
                // keep the flag integers as they are.
                ButtonComposable.label("Сообщение будет удалено из чата группы у всех участников.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                return unit;
            case 1:
                pp composer2 = (pp) obj;
                int intValue2 = (Integer) obj2;
                if (!composer2.U(intValue2 & 1, (intValue2 & 3) != 2)) {
                    composer2.X();
                    return unit;
                }
                // Pads the icon 24 on its sides from the shared base. The integers 6 and 2 that
                // follow differ from the 0 and 3 passed in case 20, where the modifier is null.
                MapUtils.Icon(SpacingModifiers.paddingSides(spacing, 24.0f), 0L, composer2, 6, 2);
                return unit;
            case 2:
                pp composer3 = (pp) obj;
                int intValue3 = (Integer) obj2;
                if (!composer3.U(intValue3 & 1, (intValue3 & 3) != 2)) {
                    composer3.X();
                    return unit;
                }
                // Fetched into a local right before use, and passed in the fifth slot of the label
                // call.
                Colors colors = Colors.colors;
                // Uses the coloured-label pattern shared with cases 7, 10, 13, 14, 15, 18, 21, 22,
                // 25 and 28. It combines an ARGB value from ColorFactory.fromArgb in the third
                // slot, Colors.colors in the fifth, and the integers 1573254, 0 and 262074. The
                // flag integers differ from the plain pattern, so they must change together with
                // the arguments that are filled in.
                ButtonComposable.label("Эмодзи", null, ColorFactory.fromArgb(4279249484L), 0L, colors, 0L, null, 0L, 0, false, 0, 0, null, composer3, 1573254, 0, 262074);
                return unit;
            case 3:
                pp composer4 = (pp) obj;
                int intValue4 = (Integer) obj2;
                if (!composer4.U(intValue4 & 1, (intValue4 & 3) != 2)) {
                    composer4.X();
                    return unit;
                }
                // Passes Colors.colors but no explicit colour, with flags 1572870 and 262078.
                // Cases 4 and 17 use the same pattern.
                ButtonComposable.label("Отправить Суперзвонок?", null, 0L, 0L, Colors.colors, 0L, null, 0L, 0, false, 0, 0, null, composer4, 1572870, 0, 262078);
                return unit;
            case 4:
                pp composer5 = (pp) obj;
                int intValue5 = (Integer) obj2;
                if (!composer5.U(intValue5 & 1, (intValue5 & 3) != 2)) {
                    composer5.X();
                    return unit;
                }
                ButtonComposable.label("Суперзвонок", null, 0L, 0L, Colors.colors, 0L, null, 0L, 0, false, 0, 0, null, composer5, 1572870, 0, 262078);
                return unit;
            case 5:
                pp composer6 = (pp) obj;
                int intValue6 = (Integer) obj2;
                if (!composer6.U(intValue6 & 1, (intValue6 & 3) != 2)) {
                    composer6.X();
                    return unit;
                }
                // Matches case 1 with AltIcon in place of Icon, using the same 24 side padding and
                // the same integers 6 and 2.
                MapUtils.AltIcon(SpacingModifiers.paddingSides(spacing, 24.0f), 0L, composer6, 6, 2);
                return unit;
            case 6:
                pp composer7 = (pp) obj;
                int intValue7 = (Integer) obj2;
                if (!composer7.U(intValue7 & 1, (intValue7 & 3) != 2)) {
                    // In this branch, and in cases 9 and 12, nothing is drawn on either outcome of
                    // the guard. X still runs when U returns false, and unit is returned either
                    // way.
                    composer7.X();
                }
                return unit;
            case 7:
                pp composer8 = (pp) obj;
                int intValue8 = (Integer) obj2;
                if (!composer8.U(intValue8 & 1, (intValue8 & 3) != 2)) {
                    composer8.X();
                    return unit;
                }
                Colors colors2 = Colors.colors;
                ButtonComposable.label("Режим энергопотребления", null, ColorFactory.fromArgb(4279249484L), 0L, colors2, 0L, null, 0L, 0, false, 0, 0, null, composer8, 1573254, 0, 262074);
                return unit;
            case 8:
                pp composer9 = (pp) obj;
                int intValue9 = (Integer) obj2;
                if (!composer9.U(intValue9 & 1, (intValue9 & 3) != 2)) {
                    composer9.X();
                    return unit;
                }
                // Plain label with default styling, the same as case 0 apart from the text.
                ButtonComposable.label("Ненадёжный пароль", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 262142);
                return unit;
            case 9:
                pp composer10 = (pp) obj;
                int intValue10 = (Integer) obj2;
                if (!composer10.U(intValue10 & 1, (intValue10 & 3) != 2)) {
                    // Same shape as case 6: only the guard runs, and no content call follows it.
                    composer10.X();
                }
                return unit;
            case 10:
                pp composer11 = (pp) obj;
                int intValue11 = (Integer) obj2;
                if (!composer11.U(intValue11 & 1, (intValue11 & 3) != 2)) {
                    composer11.X();
                    return unit;
                }
                Colors colors3 = Colors.colors;
                ButtonComposable.label("Цветовая тема", null, ColorFactory.fromArgb(4279249484L), 0L, colors3, 0L, null, 0L, 0, false, 0, 0, null, composer11, 1573254, 0, 262074);
                return unit;
            case 11:
                pp composer12 = (pp) obj;
                int intValue12 = (Integer) obj2;
                if (!composer12.U(intValue12 & 1, (intValue12 & 3) != 2)) {
                    composer12.X();
                    return unit;
                }
                // Passes 100 as the first argument and pads the icon with paddingAxes(19, 25) from
                // the shared base. The integers 54 and 4 go with that argument list, so they must
                // be kept if the arguments change.
                MapUtils.ValueIcon(100, SpacingModifiers.paddingAxes(spacing, 19.0f, 25.0f), 0L, composer12, 54, 4);
                return unit;
            case 12:
                pp composer13 = (pp) obj;
                int intValue13 = (Integer) obj2;
                if (!composer13.U(intValue13 & 1, (intValue13 & 3) != 2)) {
                    // Same shape as cases 6 and 9, with the guard as the only work.
                    composer13.X();
                }
                return unit;
            case 13:
                pp composer14 = (pp) obj;
                int intValue14 = (Integer) obj2;
                if (!composer14.U(intValue14 & 1, (intValue14 & 3) != 2)) {
                    composer14.X();
                    return unit;
                }
                Colors colors4 = Colors.colors;
                ButtonComposable.label("Размер текста и элементов", null, ColorFactory.fromArgb(4279249484L), 0L, colors4, 0L, null, 0L, 0, false, 0, 0, null, composer14, 1573254, 0, 262074);
                return unit;
            case 14:
                pp composer15 = (pp) obj;
                int intValue15 = (Integer) obj2;
                if (!composer15.U(intValue15 & 1, (intValue15 & 3) != 2)) {
                    composer15.X();
                    return unit;
                }
                Colors colors5 = Colors.colors;
                ButtonComposable.label("Кто может отправлять мне Суперзвонок", null, ColorFactory.fromArgb(4279249484L), 0L, colors5, 0L, null, 0L, 0, false, 0, 0, null, composer15, 1573254, 0, 262074);
                return unit;
            case 15:
                pp composer16 = (pp) obj;
                int intValue16 = (Integer) obj2;
                if (!composer16.U(intValue16 & 1, (intValue16 & 3) != 2)) {
                    composer16.X();
                    return unit;
                }
                Colors colors6 = Colors.colors;
                ButtonComposable.label("Фотография", null, ColorFactory.fromArgb(4279249484L), 0L, colors6, 0L, null, 0L, 0, false, 0, 0, null, composer16, 1573254, 0, 262074);
                return unit;
            case 16:
                pp composer17 = (pp) obj;
                int intValue17 = (Integer) obj2;
                if (!composer17.U(intValue17 & 1, (intValue17 & 3) != 2)) {
                    composer17.X();
                    return unit;
                }
                // Draws a section with a null first argument and the integers 0 and 1. It is the
                // only MapUtils.Section call in this switch.
                MapUtils.Section(null, composer17, 0, 1);
                return unit;
            case 17:
                pp composer18 = (pp) obj;
                int intValue18 = (Integer) obj2;
                if (!composer18.U(intValue18 & 1, (intValue18 & 3) != 2)) {
                    composer18.X();
                    return unit;
                }
                // Uses the same uncoloured Colors.colors pattern as cases 3 and 4.
                ButtonComposable.label("Кадрирование фотографии", null, 0L, 0L, Colors.colors, 0L, null, 0L, 0, false, 0, 0, null, composer18, 1572870, 0, 262078);
                return unit;
            case 18:
                pp composer19 = (pp) obj;
                int intValue19 = (Integer) obj2;
                if (!composer19.U(intValue19 & 1, (intValue19 & 3) != 2)) {
                    composer19.X();
                    return unit;
                }
                Colors colors7 = Colors.colors;
                ButtonComposable.label("Места и зоны", null, ColorFactory.fromArgb(4279249484L), 0L, colors7, 0L, null, 0L, 0, false, 0, 0, null, composer19, 1573254, 0, 262074);
                return unit;
            case 19:
                pp composer20 = (pp) obj;
                int intValue20 = (Integer) obj2;
                if (!composer20.U(intValue20 & 1, (intValue20 & 3) != 2)) {
                    composer20.X();
                    return unit;
                }
                ButtonComposable.label("Зоны", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 6, 0, 262142);
                return unit;
            case 20:
                pp composer21 = (pp) obj;
                int intValue21 = (Integer) obj2;
                if (!composer21.U(intValue21 & 1, (intValue21 & 3) != 2)) {
                    composer21.X();
                    return unit;
                }
                // Unlike case 1, it passes no modifier, along with the integers 0 and 3.
                MapUtils.Icon(null, 0L, composer21, 0, 3);
                return unit;
            case 21:
                pp composer22 = (pp) obj;
                int intValue22 = (Integer) obj2;
                if (!composer22.U(intValue22 & 1, (intValue22 & 3) != 2)) {
                    composer22.X();
                    return unit;
                }
                Colors colors8 = Colors.colors;
                ButtonComposable.label("Уведомления участника", null, ColorFactory.fromArgb(4279249484L), 0L, colors8, 0L, null, 0L, 0, false, 0, 0, null, composer22, 1573254, 0, 262074);
                return unit;
            case 22:
                pp composer23 = (pp) obj;
                int intValue23 = (Integer) obj2;
                if (!composer23.U(intValue23 & 1, (intValue23 & 3) != 2)) {
                    composer23.X();
                    return unit;
                }
                Colors colors9 = Colors.colors;
                ButtonComposable.label("Телефон участника", null, ColorFactory.fromArgb(4279249484L), 0L, colors9, 0L, null, 0L, 0, false, 0, 0, null, composer23, 1573254, 0, 262074);
                return unit;
            case 23:
                pp composer24 = (pp) obj;
                int intValue24 = (Integer) obj2;
                if (!composer24.U(intValue24 & 1, (intValue24 & 3) != 2)) {
                    composer24.X();
                    return unit;
                }
                ButtonComposable.label("Номер телефона", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 6, 0, 262142);
                return unit;
            case 24:
                pp composer25 = (pp) obj;
                int intValue25 = (Integer) obj2;
                if (!composer25.U(intValue25 & 1, (intValue25 & 3) != 2)) {
                    composer25.X();
                    return unit;
                }
                // Plain label whose text is the fixed string "+7 ..." instead of any stored value.
                ButtonComposable.label("+7 ...", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 262142);
                return unit;
            case 25:
                pp composer26 = (pp) obj;
                int intValue26 = (Integer) obj2;
                if (!composer26.U(intValue26 & 1, (intValue26 & 3) != 2)) {
                    composer26.X();
                    return unit;
                }
                Colors colors10 = Colors.colors;
                ButtonComposable.label("Кому виден мой трек", null, ColorFactory.fromArgb(4279249484L), 0L, colors10, 0L, null, 0L, 0, false, 0, 0, null, composer26, 1573254, 0, 262074);
                return unit;
            case 26:
                pp composer27 = (pp) obj;
                int intValue27 = (Integer) obj2;
                if (!composer27.U(intValue27 & 1, (intValue27 & 3) != 2)) {
                    composer27.X();
                    return unit;
                }
                ButtonComposable.label("Ваше имя", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 6, 0, 262142);
                return unit;
            case 27:
                pp composer28 = (pp) obj;
                int intValue28 = (Integer) obj2;
                if (!composer28.U(intValue28 & 1, (intValue28 & 3) != 2)) {
                    composer28.X();
                    return unit;
                }
                // The AltIcon counterpart of case 20, with a null modifier and the integers 0 and
                // 3.
                MapUtils.AltIcon(null, 0L, composer28, 0, 3);
                return unit;
            case 28:
                pp composer29 = (pp) obj;
                int intValue29 = (Integer) obj2;
                if (!composer29.U(intValue29 & 1, (intValue29 & 3) != 2)) {
                    composer29.X();
                    return unit;
                }
                Colors colors11 = Colors.colors;
                ButtonComposable.label("Имя участника", null, ColorFactory.fromArgb(4279249484L), 0L, colors11, 0L, null, 0L, 0, false, 0, 0, null, composer29, 1573254, 0, 262074);
                return unit;
            // Reached for every kind outside 0 to 28. It uses the plain label pattern, so an
            // unexpected kind still draws content instead of throwing.
            default:
                pp composer30 = (pp) obj;
                int intValue30 = (Integer) obj2;
                if (!composer30.U(intValue30 & 1, (intValue30 & 3) != 2)) {
                    composer30.X();
                    return unit;
                }
                ButtonComposable.label("Имя", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer30, 6, 0, 262142);
                return unit;
        }
    }
}
