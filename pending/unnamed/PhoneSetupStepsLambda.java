package unnamed;

/**
 * Body for the phone setup screen. It always shows six permission rows. In non-manual mode it also
 * shows an intro text and an instruction card. A hint line appears below while showHint is true.
 */
public final class PhoneSetupStepsLambda implements l80 {
    public final boolean manualMode;
    public final boolean preciseLocation;
    public final boolean backgroundLocation;
    public final boolean notificationsEnabled;
    public final boolean microphoneEnabled;
    public final boolean stepCountingEnabled;
    public final boolean batteryUnrestricted;
    public final String title;
    public final String subtitle;
    public final n91 showHint;
    public final n91 hintCode;

    public PhoneSetupStepsLambda(boolean manualMode, boolean preciseLocation, boolean backgroundLocation, boolean notificationsEnabled, boolean microphoneEnabled, boolean stepCountingEnabled, boolean batteryUnrestricted, String title, String subtitle, n91 showHint, n91 hintCode) {
        this.manualMode = manualMode;
        this.preciseLocation = preciseLocation;
        this.backgroundLocation = backgroundLocation;
        this.notificationsEnabled = notificationsEnabled;
        this.microphoneEnabled = microphoneEnabled;
        this.stepCountingEnabled = stepCountingEnabled;
        this.batteryUnrestricted = batteryUnrestricted;

        this.title = title;
        this.subtitle = subtitle;
        this.showHint = showHint;
        this.hintCode = hintCode;

    }
    @Override
    public final Object f(Object scope, Object changed) {
        pp composer = (pp) scope;
        int intValue = (Integer) changed;
        // The body emits only when composer.U accepts the low bits of changed. Otherwise X() is
        // called and nothing below runs.
        if (composer.U(intValue & 1, (intValue & 3) != 2)) {
            Modifier3 modifier = Modifier3.a;
            // The scroll modifier wraps the sized modifier, and padding is applied last on top of
            // both.
            x61 scrollModifier = SpacingModifiers.R(ScrollModifiers.g0(Spacing.f(modifier, 0.0f, 430.0f, 1), ScrollModifiers.U(composer)), 0.0f, 0.0f, 4.0f, 0.0f, 11);
            Alignment2 columnPolicy = TrafficTracker.a(SpacingModifiers.c, Alignments.q, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            LocalValueMap locals = composer.m();
            x61 materialized = nh0.K(composer, scrollModifier);
            ClassKey classKey = FieldKeys.b;
            // composer.S chooses between creating a node with classKey and reusing the current
            // one. The t12 setters below must follow either branch, and q(true) at the end closes
            // this node.
            composer.g0();
            if (composer.S) {
                composer.l(classKey);
            } else {
                composer.p0();
            }
            t12.h(composer, FieldKeys.e, columnPolicy);
            t12.h(composer, FieldKeys.d, locals);
            Integer integer = keyHash;
            t12.e(composer, integer, FieldKeys.f);
            t12.g(composer, FieldKeys.g);
            t12.h(composer, FieldKeys.c, materialized);
            // manualMode guards both the intro text and the card, so manual mode shows only the
            // permission rows and the hint.
            boolean z = manualMode;
            if (!z) {
                // Each branch opens a group with its own key and closes it with q(false). The
                // empty branches here and below all share -2022737098.
                composer.c0(-1637202684);

                String stringResource = "Настроим телефон по шагам. Перед каждым системным окном ниже будет точно написано, какой пункт найти и что включить или выключить. После каждого шага вернитесь в приложение — результат проверится автоматически.";
                ya2.a(stringResource, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                TextDefaults.a(composer, Spacing.d(modifier, 14.0f));
                composer.q(false);
            } else {
                composer.c0(-2022737098);
                composer.q(false);
            }

            // These rows always render in this fixed order. Each row shows only the boolean it
            // receives.
            ApiClient.PermissionRow("Точная геолокация", preciseLocation, composer, 6);
            ApiClient.PermissionRow("Геолокация в фоне", backgroundLocation, composer, 6);
            ApiClient.PermissionRow("Уведомления", notificationsEnabled, composer, 6);
            ApiClient.PermissionRow("Микрофон — аудиозвонки", microphoneEnabled, composer, 6);
            ApiClient.PermissionRow("Подсчёт шагов", stepCountingEnabled, composer, 6);
            ApiClient.PermissionRow("Работа без ограничений батареи", batteryUnrestricted, composer, 6);
            if (!z) {
                // Opens the card's group with a 14 gap. The closing q(false) comes after the card
                // node's q(true).
                AudioSettings.u(composer, -1635726185, modifier, 14.0f, composer);
                x61 cardModifier = SpacingModifiers.N(se2.g(Spacing.a, ColorFactory.d(4294113023L), CornerShapes.a(14.0f)), 14.0f);
                Alignment2 cardPolicy = TrafficTracker.a(SpacingModifiers.c, Alignments.q, composer, 0);
                int cardKeyHash = Long.hashCode(composer.T);
                LocalValueMap cardLocals = composer.m();
                x61 cardMaterialized = nh0.K(composer, cardModifier);
                composer.g0();
                // Same create-or-reuse choice as the outer column, with the same classKey.
                if (composer.S) {
                    composer.l(classKey);
                } else {
                    composer.p0();
                }
                t12.h(composer, FieldKeys.e, cardPolicy);
                t12.h(composer, FieldKeys.d, cardLocals);
                AudioSettings.s(cardKeyHash, composer, FieldKeys.f, composer, FieldKeys.g);
                t12.h(composer, FieldKeys.c, cardMaterialized);
                long titleColor = ColorFactory.d(4279249484L);
                long titleSize = f12.e(15);
                h70 fontWeight = h70.i;
                ya2.a(title, null, titleColor, titleSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
                TextDefaults.a(composer, Spacing.d(modifier, 8.0f));
                long subtitleColor = ColorFactory.d(4282668138L);
                long subtitleSize = f12.e(13);
                long subtitleLineHeight = f12.e(18);
                ya2.a(subtitle, null, subtitleColor, subtitleSize, null, 0L, null, subtitleLineHeight, 0, false, 0, 0, null, composer, 24960, 48, 260074);
                TextDefaults.a(composer, Spacing.d(modifier, 8.0f));
                ya2.a(
                        "После выполнения действия вернитесь в приложение. «Кто где?» автоматически проверит результат и покажет ✓.",
                        null, ColorFactory.d(4279858898L), f12.e(12), h70.h, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 1597830, 0, 262058);
                // Closes the card node first, then the group opened for the card.
                composer.q(true);
                composer.q(false);
            } else {
                composer.c0(-2022737098);
                composer.q(false);
            }
            // Reading showHint and hintCode here decides whether the hint shows and which text it
            // uses.
            if ((Boolean) showHint.getValue()) {
                AudioSettings.u(composer, -1633376013, modifier, 8.0f, composer);
                // Text for the system dialog or settings screen that is currently awaited
                int intValue2 = ((Number) hintCode.getValue()).intValue();
                // The codes map as 1 precise location, 2 background location, 3 notifications, 4
                // battery, 6 microphone. Any other value, such as 0 or 5, gets the generic waiting
                // text.
                String stringResource2 = intValue2 != 1 ? intValue2 != 2 ? intValue2 != 3 ? intValue2 != 4 ? intValue2 != 6 ? "Ожидается системный ответ…" : "Ожидается системное окно доступа к микрофону…" : "Ожидаются системные настройки батареи…" : "Ожидается системное окно уведомлений…" : "Ожидаются системные настройки фоновой геолокации…" : "Ожидается системное окно точной геолокации…";
                ya2.a(stringResource2, null, ColorFactory.d(4279858898L), f12.e(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
            } else {
                // Unlike the other empty branches, this one has no q(false) of its own, because
                // the shared q(false) below closes it.
                composer.c0(-2022737098);
            }
            // This closes whichever hint group was opened, then q(true) closes the column node.
            composer.q(false);
            composer.q(true);
        } else {
            composer.X();
        }
        return tf2.a;
    }

}
