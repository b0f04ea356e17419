package unnamed;

/**
 * Each instance renders one of thirty contents selected by variant. Variants 0 to 28 have their
 * own branch, and every other value uses the default.
 */
public final class ActionButton implements TriFunction {
    /**
     * The variant is fixed at construction and never range-checked. Out-of-range values are
     * accepted and fall through to the default branch.
     */
    public final int variant;

    public ActionButton(int variant) {
        this.variant = variant;
    }

    /**
     * Every branch has the same shape. It casts the second argument to pp, unboxes the third as an
     * int and passes bits of it to U. It then either calls X or emits its content, and returns
     * tf2.a in both cases.
     */
    @Override
    public final java.lang.Object invoke(java.lang.Object receiver, java.lang.Object composerArg, java.lang.Object changedArg) {
        switch (this.variant) {
            case 0:
                pp composer = (pp) composerArg;
                // A changedArg that is not an Integer throws ClassCastException, and a null one
                // throws NullPointerException on unboxing. composerArg must likewise be a pp, or
                // the cast above fails.
                int intValue = ((Integer) changedArg).intValue();
                // The first argument is bit 0 of the int. The second is false only when bit 4 is
                // set and bit 0 is clear: 16 gives (16 & 17) == 16, so false; 17 gives 17 != 16,
                // so true; 0 gives true.
                if (!composer.U(intValue & 1, (intValue & 17) != 16)) {
                    composer.X();
                } else {
                    // This call supplies only the label text and the composer. The 6 and 262142
                    // arguments are identical in every uncolored label branch.
                    ButtonComposable.label("ОК", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                }
                return tf2.a;
            case 1:
                pp composer2 = (pp) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                if (!composer2.U(intValue2 & 1, (intValue2 & 17) != 16)) {
                    composer2.X();
                } else {
                    ButtonComposable.label("Закрыть", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262142);
                }
                return tf2.a;
            case 2:
                pp composer3 = (pp) composerArg;
                int intValue3 = ((Integer) changedArg).intValue();
                if (!composer3.U(intValue3 & 1, (intValue3 & 17) != 16)) {
                    composer3.X();
                } else {
                    // Colored labels pass the ColorFactory value as the third argument, and the
                    // two trailing integers change with it. 6 becomes 390 (plus 384), and 262142
                    // becomes 262138 (bit 2, value 4, cleared). Variants 2, 3, 7 and 20 all use
                    // these three values together, so a new colored label should copy all three.
                    ButtonComposable.label("Удалить", null, ColorFactory.color(4292030255L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 390, 0, 262138);
                }
                return tf2.a;
            case 3:
                pp composer4 = (pp) composerArg;
                int intValue4 = ((Integer) changedArg).intValue();
                if (!composer4.U(intValue4 & 1, (intValue4 & 17) != 16)) {
                    composer4.X();
                } else {
                    // This branch is identical to variant 2. The two cases are kept separate but
                    // render the same label and color.
                    ButtonComposable.label("Удалить", null, ColorFactory.color(4292030255L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 390, 0, 262138);
                }
                return tf2.a;
            case 4:
                pp composer5 = (pp) composerArg;
                int intValue5 = ((Integer) changedArg).intValue();
                if (!composer5.U(intValue5 & 1, (intValue5 & 17) != 16)) {
                    composer5.X();
                } else {
                    // Variants 4, 5, 9, 14, 17, 18, 21, 23 and 28 all render this same "Отмена"
                    // label. Each branch is a separate copy, so editing one leaves the others
                    // unchanged.
                    ButtonComposable.label("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 262142);
                }
                return tf2.a;
            case 5:
                pp composer6 = (pp) composerArg;
                int intValue6 = ((Integer) changedArg).intValue();
                if (!composer6.U(intValue6 & 1, (intValue6 & 17) != 16)) {
                    composer6.X();
                } else {
                    ButtonComposable.label("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 262142);
                }
                return tf2.a;
            case 6:
                pp composer7 = (pp) composerArg;
                int intValue7 = ((Integer) changedArg).intValue();
                if (!composer7.U(intValue7 & 1, (intValue7 & 17) != 16)) {
                    composer7.X();
                } else {
                    ButtonComposable.label("Переименовать группу", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 262142);
                }
                return tf2.a;
            case 7:
                pp composer8 = (pp) composerArg;
                int intValue8 = ((Integer) changedArg).intValue();
                if (!composer8.U(intValue8 & 1, (intValue8 & 17) != 16)) {
                    composer8.X();
                } else {
                    ButtonComposable.label("Удалить группу", null, ColorFactory.color(4292030255L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 390, 0, 262138);
                }
                return tf2.a;
            case 8:
                pp composer11 = (pp) composerArg;
                int intValue11 = ((Integer) changedArg).intValue();
                if (!composer11.U(intValue11 & 1, (intValue11 & 17) != 16)) {
                    composer11.X();
                } else {
                    ButtonComposable.label("Позже", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 262142);
                }
                return tf2.a;
            case 9:
                pp composer12 = (pp) composerArg;
                int intValue12 = ((Integer) changedArg).intValue();
                if (!composer12.U(intValue12 & 1, (intValue12 & 17) != 16)) {
                    composer12.X();
                } else {
                    ButtonComposable.label("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 262142);
                }
                return tf2.a;
            case 10:
                pp composer13 = (pp) composerArg;
                int intValue13 = ((Integer) changedArg).intValue();
                if (!composer13.U(intValue13 & 1, (intValue13 & 17) != 16)) {
                    composer13.X();
                } else {
                    ButtonComposable.label("Галерея", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 262142);
                }
                return tf2.a;
            case 11:
                pp composer14 = (pp) composerArg;
                int intValue14 = ((Integer) changedArg).intValue();
                if (!composer14.U(intValue14 & 1, (intValue14 & 17) != 16)) {
                    composer14.X();
                } else {
                    ButtonComposable.label("Файлы", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 6, 0, 262142);
                }
                return tf2.a;
            case 12:
                pp composer15 = (pp) composerArg;
                int intValue15 = ((Integer) changedArg).intValue();
                if (!composer15.U(intValue15 & 1, (intValue15 & 17) != 16)) {
                    composer15.X();
                } else {
                    ButtonComposable.label("Камера", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 262142);
                }
                return tf2.a;
            case 13:
                pp composer16 = (pp) composerArg;
                int intValue16 = ((Integer) changedArg).intValue();
                if (!composer16.U(intValue16 & 1, (intValue16 & 17) != 16)) {
                    composer16.X();
                } else {
                    // Variants 13, 16, 22 and 27 all render "Сохранить" as separate copies, so
                    // editing one leaves the others unchanged.
                    ButtonComposable.label("Сохранить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 262142);
                }
                return tf2.a;
            case 14:
                pp composer17 = (pp) composerArg;
                int intValue17 = ((Integer) changedArg).intValue();
                if (!composer17.U(intValue17 & 1, (intValue17 & 17) != 16)) {
                    composer17.X();
                } else {
                    ButtonComposable.label("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 262142);
                }
                return tf2.a;
            case 15:
                pp composer18 = (pp) composerArg;
                int intValue18 = ((Integer) changedArg).intValue();
                if (!composer18.U(intValue18 & 1, (intValue18 & 17) != 16)) {
                    composer18.X();
                } else {
                    ButtonComposable.label("Назад", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 262142);
                }
                return tf2.a;
            case 16:
                pp composer19 = (pp) composerArg;
                int intValue19 = ((Integer) changedArg).intValue();
                if (!composer19.U(intValue19 & 1, (intValue19 & 17) != 16)) {
                    composer19.X();
                } else {
                    ButtonComposable.label("Сохранить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 6, 0, 262142);
                }
                return tf2.a;
            case 17:
                pp composer20 = (pp) composerArg;
                int intValue20 = ((Integer) changedArg).intValue();
                if (!composer20.U(intValue20 & 1, (intValue20 & 17) != 16)) {
                    composer20.X();
                } else {
                    ButtonComposable.label("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 6, 0, 262142);
                }
                return tf2.a;
            case 18:
                pp composer21 = (pp) composerArg;
                int intValue21 = ((Integer) changedArg).intValue();
                if (!composer21.U(intValue21 & 1, (intValue21 & 17) != 16)) {
                    composer21.X();
                } else {
                    ButtonComposable.label("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 6, 0, 262142);
                }
                return tf2.a;
            case 19:
                pp composer22 = (pp) composerArg;
                int intValue22 = ((Integer) changedArg).intValue();
                if (!composer22.U(intValue22 & 1, (intValue22 & 17) != 16)) {
                    composer22.X();
                } else {
                    ButtonComposable.label("ОК", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 262142);
                }
                return tf2.a;
            case 20:
                pp composer23 = (pp) composerArg;
                int intValue23 = ((Integer) changedArg).intValue();
                if (!composer23.U(intValue23 & 1, (intValue23 & 17) != 16)) {
                    composer23.X();
                } else {
                    ButtonComposable.label("Удалить из избранного", null, ColorFactory.color(4292030255L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 390, 0, 262138);
                }
                return tf2.a;
            case 21:
                pp composer24 = (pp) composerArg;
                int intValue24 = ((Integer) changedArg).intValue();
                if (!composer24.U(intValue24 & 1, (intValue24 & 17) != 16)) {
                    composer24.X();
                } else {
                    ButtonComposable.label("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 6, 0, 262142);
                }
                return tf2.a;
            case 22:
                pp composer25 = (pp) composerArg;
                int intValue25 = ((Integer) changedArg).intValue();
                if (!composer25.U(intValue25 & 1, (intValue25 & 17) != 16)) {
                    composer25.X();
                } else {
                    ButtonComposable.label("Сохранить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 262142);
                }
                return tf2.a;
            case 23:
                pp composer26 = (pp) composerArg;
                int intValue26 = ((Integer) changedArg).intValue();
                if (!composer26.U(intValue26 & 1, (intValue26 & 17) != 16)) {
                    composer26.X();
                } else {
                    ButtonComposable.label("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 6, 0, 262142);
                }
                return tf2.a;
            case 24:
                pp composer27 = (pp) composerArg;
                int intValue27 = ((Integer) changedArg).intValue();
                if (!composer27.U(intValue27 & 1, (intValue27 & 17) != 16)) {
                    composer27.X();
                } else {
                    ButtonComposable.label("Редактировать", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 6, 0, 262142);
                }
                return tf2.a;
            case 25:
                pp composer28 = (pp) composerArg;
                int intValue28 = ((Integer) changedArg).intValue();
                if (!composer28.U(intValue28 & 1, (intValue28 & 17) != 16)) {
                    composer28.X();
                } else {
                    ButtonComposable.label("Создать", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer28, 6, 0, 262142);
                }
                return tf2.a;
            case 26:
                pp composer9 = (pp) composerArg;
                int intValue9 = ((Integer) changedArg).intValue();
                if (!composer9.U(intValue9 & 1, (intValue9 & 17) != 16)) {
                    composer9.X();
                } else {
                    // Variant 26 is the only branch that is not a text label. It emits a spacer,
                    // the MapUtils content, then a second spacer, with both spacers built from
                    // Spacing.DEFAULT.
                    Spacing spacing = Spacing.DEFAULT;
                    SpacerComposable.space(composer9, SpacingModifiers.paddingHorizontal(spacing, 4.0f));
                    // The content sits between the 4.0f and the 8.0f spacers. Moving this call or
                    // swapping the spacer calls changes which padding comes first.
                    MapUtils.drawContent(0, composer9);
                    SpacerComposable.space(composer9, SpacingModifiers.paddingHorizontal(spacing, 8.0f));
                }
                return tf2.a;
            case 27:
                pp composer10 = (pp) composerArg;
                int intValue10 = ((Integer) changedArg).intValue();
                if (!composer10.U(intValue10 & 1, (intValue10 & 17) != 16)) {
                    composer10.X();
                } else {
                    ButtonComposable.label("Сохранить", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 262142);
                }
                return tf2.a;
            case 28:
                pp composer29 = (pp) composerArg;
                int intValue29 = ((Integer) changedArg).intValue();
                if (!composer29.U(intValue29 & 1, (intValue29 & 17) != 16)) {
                    composer29.X();
                } else {
                    ButtonComposable.label("Отмена", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer29, 6, 0, 262142);
                }
                return tf2.a;
            // This branch is reached for any value outside 0 to 28, including negatives. It
            // renders "ОК" like variants 0 and 19, so an unknown variant never fails here.
            default:
                pp composer30 = (pp) composerArg;
                int intValue30 = ((Integer) changedArg).intValue();
                if (!composer30.U(intValue30 & 1, (intValue30 & 17) != 16)) {
                    composer30.X();
                } else {
                    ButtonComposable.label("ОК", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer30, 6, 0, 262142);
                }
                return tf2.a;
        }
    }
}
