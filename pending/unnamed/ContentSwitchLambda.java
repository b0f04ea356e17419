package unnamed;

/**
 * Holds one two-argument function per `kind`. The `kind` value fixed at construction picks which
 * branch `f` runs. Each branch casts `p1` and `p2` to its own types, so a caller that pairs a kind
 * with the wrong argument types gets a `ClassCastException`.
 */
public final class ContentSwitchLambda implements l80 {

    public final int kind;

    /**
     * Only 0 to 28 have their own branch. Any other value, negative ones included, runs the
     * default branch.
     */
    public ContentSwitchLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object f(Object p1, Object p2) {

        switch (kind) {
            case 0:
                // A `null` `p1` makes the unboxing throw `NullPointerException`, and so does a
                // `null` `p2` in the later `(int)` casts.
                int width = (Integer) p1;
                kk0 layoutDirection = (kk0) p2;
                // `direction` is -1 only for `Ltr`, so the result is either 0 or the full width.
                // For example, width 200 gives 0 for `Ltr` and round(100 * 2) = 200 otherwise.
                float direction = layoutDirection == kk0.Ltr ? -1F : 1F;
                return Math.round(width / 2F * (1F + direction));

            case 1:
                String acc = (String) p1;
                Hint hint = (Hint) p2;
                // Only an empty accumulator skips the separator, so folding "A" then "B" from ""
                // yields "A, B". A `null` accumulator throws on `length()`. A `null` hint throws
                // on `toString()` here but becomes "null" in the append branch.
                if (acc.length() == 0)
                    return hint.toString();
                else
                    return new StringBuilder(acc).append(", ").append(hint).toString();

            case 2:
                pp composer = (pp) p1;
                // `U` receives bit 0 of `p2` and whether the low two bits equal 2. For example, 2
                // gives (0, false), 3 gives (1, true) and 6 gives (0, false).
                int p2bits = (int) p2;
                // The test here is written the other way round from later kinds, but the result is
                // the same: `X()` runs only when `U` is false.
                if (composer.U((p2bits & 1), (p2bits & 3) != 2)) {
                    // Calls that pass only the text use the trailing integers 6, 0 and 262142.
                    // Calls that pass more, as in kinds 5 and 6, use different ones. These
                    // integers change together with the arguments, so copy them from a call with
                    // the same argument set.
                    ya2.a("Логин", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                            0, null, composer, 6, 0, 262142);
                } else {
                    composer.X();
                }
                return tf2.a;

            case 3:
                pp compose = (pp) p1;
                int result = (int) p2;
                if (!compose.U((result & 1), (result & 3) != 2))
                    compose.X();
                else
                    ya2.a("Что хотите найти?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                            0, null, compose, 6, 0, 262142);
                return tf2.a;

            case 4:
                pp composer0 = (pp) p1;
                int result0 = (int) p2;
                if (!composer0.U((result0 & 1), (result0 & 3) != 2))
                    composer0.X();
                else
                    ya2.a("Например: батарея, карты, трек", null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer0, 6, 0, 262142);
                return tf2.a;

            case 5:
                pp composer1 = (pp) p1;
                int result1 = (int) p2;
                if (!composer1.U((result1 & 1), (result1 & 3) != 2))
                    composer1.X();
                else
                    ya2.a("⌕", null, hl2.d(4279858943L), f12.e(22), null, 0L, null, 0L, 0, false,
                            0, 0, null, composer1, 24966, 0, 262122);
                return tf2.a;

            case 6:
                pp composer2 = (pp) p1;
                int result2 = (int) p2;
                if (!composer2.U((result2 & 1), (result2 & 3) != 2))
                    composer2.X();
                else
                    ya2.a("Расшифровка кодов ошибок", null, hl2.d(4279249484L), 0L, h70.i, 0L, null, 0L, 0,
                            false, 0, 0, null, composer2, 1573254, 0, 262074);
                return tf2.a;

            case 7:
                pp composer3 = (pp) p1;
                int result3 = (int) p2;
                if (!composer3.U((result3 & 1), (result3 & 3) != 2))
                    composer3.X();
                else {
                    // The order of the composer calls in this branch is fixed. Locals are read
                    // first, then `g0`, the `S` check, the five `t12` calls and the content, with
                    // `q(true)` last.
                    x61 modifier = v51.g0((c02.f(u61.a, 0F, 520F, 1)), v51.U(composer3));
                    xm painter = vm.a(rd1.c, t90.q, composer3, 0);
                    int i = Long.hashCode(composer3.T);
                    ni1 localLocale = composer3.m();
                    x61 modifier2 = nh0.K(composer3, modifier);
                    cq classKey = fp.b;
                    // On this path `g0` is always followed by `q(true)`. Any early return or new
                    // branch added inside must still reach `q(true)`.
                    composer3.g0();
                    // Whichever way `S` goes, the branch continues into the same `t12` calls.
                    if (composer3.S)
                        composer3.l(classKey);
                    else
                        composer3.p0();
                    // These five calls pass the values read above, before any content is emitted.
                    // Content added above them would run before they do.
                    t12.h(composer3, fp.e, painter);
                    t12.h(composer3, fp.d, localLocale);
                    t12.e(composer3, i, fp.f);
                    t12.g(composer3, fp.g);
                    t12.h(composer3, fp.c, modifier2);
                    u61 spacing = u61.a;
                    // Each `report` call gets a section title and its code/description pairs in
                    // the order they should read. All five calls pass the same trailing 54.
                    ApiClient.report("Регистрация", fq0.L(
                            new qg1[]{
                                    new qg1("REG-001", "Не удалось подключиться к серверу при регистрации."),
                                    new qg1("REG-002", "Сервер не ответил вовремя."),
                                    new qg1("REG-003", "Не удалось определить адрес сервера."),
                                    new qg1("REG-004", "Сеть не может установить маршрут до сервера."),
                                    new qg1("REG-400", "Сервер отклонил данные регистрации."),
                                    new qg1("REG-403", "Регистрация запрещена или недоступна для этой версии."),
                                    new qg1("REG-429", "Слишком много попыток регистрации."),
                                    new qg1("REG-500", "Временная внутренняя ошибка сервера."),
                                    new qg1("REG-999", "Неизвестная ошибка регистрации.")
                            }), composer3, 54);
                    ApiClient.report("Сеть", fq0.L(new qg1[]
                            {
                                    new qg1("NET-001", "Не удалось установить соединение с сервером."),
                                    new qg1("NET-002", "Истекло время ожидания ответа."),
                                    new qg1("NET-003", "Не удалось определить сетевой адрес сервера."),
                                    new qg1("NET-004", "Нет доступного маршрута до сервера."),
                                    new qg1("NET-999", "Другая или неизвестная сетевая ошибка.")
                            }), composer3, 54);
                    // "SRV-xxx" is a pattern entry rather than a literal code. Its own text says
                    // xxx stands for the HTTP status number.
                    ApiClient.report("Сервер и авторизация", fq0.L(new qg1[]
                            {
                                    new qg1("SRV-400", "Некорректный запрос к серверу."),
                                    new qg1("AUTH-401", "Ошибка авторизации устройства."),
                                    new qg1("AUTH-403", "Доступ к действию запрещён."),
                                    new qg1("SRV-404", "Запрошенные данные или ресурс не найдены."),
                                    new qg1("SRV-409", "Конфликт текущего состояния данных."),
                                    new qg1("SRV-410", "Ресурс или код больше недействителен."),
                                    new qg1("SRV-429", "Слишком много запросов за короткое время."),
                                    new qg1("SRV-500", "Внутренняя ошибка сервера."),
                                    new qg1("SRV-xxx", "Другой HTTP-код сервера; xxx соответствует его номеру.")
                            }), composer3, 54);
                    // This group lists no GPS-001 entry.
                    ApiClient.report("Геолокация и разрешения", fq0.L(new qg1[]
                            {
                            new qg1("GPS-002", "Некорректное состояние при получении координат."),
                            new qg1("GPS-003", "Некорректные данные геолокации."),
                            new qg1("GPS-999", "Неизвестная ошибка определения координат."),
                            new qg1("PERM-001", "Не хватает системного разрешения Android.")
                    }), composer3, 54);
                    ApiClient.report("Аварийные ошибки приложения", fq0.L(new qg1[]
                            {
                                    new qg1("APP-003", "Приложению не хватило оперативной памяти."),
                                    new qg1("CRASH-002", "Аварийное завершение из-за некорректного состояния."),
                                    new qg1("CRASH-003", "Аварийное завершение из-за некорректных данных."),
                                    new qg1("CRASH-999", "Другое необработанное аварийное завершение."),
                                    new qg1("APP-999", "Неизвестная общая ошибка приложения.")
                            }), composer3, 54);
                    // This note promises that suffixes 002, 003 and 999 mean the same error type
                    // in every area prefix. New codes should keep that meaning or the note becomes
                    // untrue.
                    ya2.a("Коды вида XXX-002, XXX-003 и XXX-999 могут появляться и у других подсистем. Первая часть кода показывает область приложения, а последние цифры — тип ошибки.", null, hl2.d(4285035398L),
                            f12.e(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 24960, 0, 262122);
                    // The second note takes its fourth argument from `e3.e`, not `f12.e(12)` as in
                    // the note above it, so the two notes are not passed the same value.
                    long dim = e3.e(spacing, 8F, composer3, 12);
                    ya2.a("Важно: системное зависание Android (ANR) или авария самого процесса могут не успеть попасть в журнал. Если приложение полностью не отвечает, системное сообщение Android остаётся дополнительным источником диагностики.",
                            null, hl2.d(4285035398L), dim, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 24960, 0, 262122);
                    composer3.q(true);
                }
                return tf2.a;

            case 8:
                pp composer4 = (pp) p1;
                int result4 = (int) p2;
                if (!composer4.U((result4 & 1), (result4 & 3) != 2))
                    composer4.X();
                else
                    ya2.a("Сообщение", null, 0L, 0L, null, 0L, null, 0L, 0, false,
                            0, 0, null, composer4, 6, 0, 262142);
                return tf2.a;

            // The texts in kinds 9, 11 and 12 describe input rules. Nothing in this method checks
            // them.
            case 9:
                pp composer5 = (pp) p1;
                int result5 = (int) p2;
                if (!composer5.U((result5 & 1), (result5 & 3) != 2))
                    composer5.X();
                else
                    ya2.a("Не менее 4 символов, без пробелов", null, 0L, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer5, 6, 0, 262142);
                return tf2.a;
            case 10:
                pp composer6 = (pp) p1;
                int result6 = (int) p2;
                if (!composer6.U((result6 & 1), (result6 & 3) != 2))
                    composer6.X();
                else
                    ya2.a("Название места", null, 0L, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer6, 6, 0, 262142);
                return tf2.a;
            case 11:
                pp composer7 = (pp) p1;
                int result7 = (int) p2;
                if (!composer7.U((result7 & 1), (result7 & 3) != 2))
                    composer7.X();
                else
                    ya2.a("4 цифры", null, 0L, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer7, 6, 0, 262142);
                return tf2.a;
            case 12:
                pp composer8 = (pp) p1;
                int result8 = (int) p2;
                if (!composer8.U((result8 & 1), (result8 & 3) != 2))
                    composer8.X();
                else
                    ya2.a("0000", null, 0L, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer8, 6, 0, 262142);
                return tf2.a;
            case 13:
                pp composer9 = (pp) p1;
                int result9 = (int) p2;
                if (!composer9.U((result9 & 1), (result9 & 3) != 2))
                    composer9.X();
                else
                    ya2.a("Сообщение", null, 0L, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer9, 6, 0, 262142);
                return tf2.a;

            case 14:
                pp composer10 = (pp) p1;
                int result10 = (int) p2;
                if (!composer10.U((result10 & 1), (result10 & 3) != 2))
                    composer10.X();
                else
                    ya2.a("Пароль", null, 0L, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer10, 6, 0, 262142);
                return tf2.a;
            case 15:
                pp composer11 = (pp) p1;
                int result11 = (int) p2;
                if (!composer11.U((result11 & 1), (result11 & 3) != 2))
                    composer11.X();
                else
                    ya2.a("Повторите пароль", null, 0L, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer11, 6, 0, 262142);
                return tf2.a;
            case 16:
                pp composer12 = (pp) p1;
                int result12 = (int) p2;
                if (!composer12.U((result12 & 1), (result12 & 3) != 2))
                    composer12.X();
                else
                    ya2.a("Email для восстановления пароля", null, 0L, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer12, 6, 0, 262142);
                return tf2.a;

            case 17:
                pp composer13 = (pp) p1;
                int result13 = (int) p2;
                if (!composer13.U((result13 & 1), (result13 & 3) != 2))
                    composer13.X();
                else
                    ya2.a("Необязательно — можно оставить пустым", null, 0L, 0L, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 262142);
                return tf2.a;

            case 18:
                pp composer14 = (pp) p1;
                int result14 = (int) p2;
                if (!composer14.U((result14 & 1), (result14 & 3) != 2))
                    composer14.X();
                else
                    ya2.a("Например, Дом или Работа", null, 0L, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer14, 6, 0, 262142);
                return tf2.a;

            case 19:
                pp composer15 = (pp) p1;
                int result15 = (int) p2;
                if (!composer15.U((result15 & 1), (result15 & 3) != 2))
                    composer15.X();
                else
                    ya2.a("Разрешить геолокацию в фоне", null, hl2.d(4279249484L), 0L, h70.i, 0L, null, 0L, 0,
                            false, 0, 0, null, composer15, 1573254, 0, 262074);
                return tf2.a;

            case 20:
                pp composer16 = (pp) p1;
                int result16 = (int) p2;
                if (!composer16.U((result16 & 1), (result16 & 3) != 2))
                    composer16.X();
                else
                    ya2.a("На вашем телефоне Android может не открыть пункт «Разрешить всегда» напрямую.\n\nПосле нажатия «Открыть разрешения» сделайте так:\n1. Откройте «Местоположение».\n2. Выберите «Разрешить всегда».\n\nЕсли снова откроется общий экран «О приложении», нажмите «Разрешения» → «Местоположение» → «Разрешить всегда».\n\nПосле возврата в «Кто где?» предупреждение исчезнет только если фоновый доступ действительно выдан.", null, hl2.d(4282668138L),
                            f12.e(14), null, 0L, null, f12.e(19), 0, false, 0, 0, null, composer16, 24960, 48, 260074);
                return tf2.a;

            case 21:
                pp composer17 = (pp) p1;
                int result17 = (int) p2;
                if (!composer17.U((result17 & 1), (result17 & 3) != 2))
                    composer17.X();
                else
                    ya2.a("Участники", null, 0L, 0L, h70.i, 0L, null, 0L, 0, false,
                            0, 0, null, composer17, 1572870, 0, 262078);
                return tf2.a;

            case 22:
                pp composer18 = (pp) p1;
                int result18 = (int) p2;
                // Kind 22 emits nothing when `U` is true. It only calls `X()` otherwise. Kind 27
                // and the default branch behave the same way.
                if (!composer18.U((result18 & 1), (result18 & 3) != 2))
                    composer18.X();
                return tf2.a;

            case 23:
                pp composer19 = (pp) p1;
                int result19 = (int) p2;
                if (!composer19.U((result19 & 1), (result19 & 3) != 2))
                    composer19.X();
                else
                    ya2.a("Уведомления", null, hl2.d(4279249484L), 0L, h70.i, 0L, null, 0L, 0,
                            false, 0, 0, null, composer19, 1573254, 0, 262074);
                return tf2.a;
            // Same text as kind 23 but without the third argument, which is why the flag and mask
            // integers differ from kind 23's.
            case 24:
                pp composer20 = (pp) p1;
                int result20 = (int) p2;
                if (!composer20.U((result20 & 1), (result20 & 3) != 2))
                    composer20.X();
                else
                    ya2.a("Уведомления", null, 0L, 0L, h70.i, 0L, null, 0L, 0,
                            false, 0, 0, null, composer20, 1572870, 0, 262078);
                return tf2.a;
            case 25:
                pp composer21 = (pp) p1;
                int result21 = (int) p2;
                if (!composer21.U((result21 & 1), (result21 & 3) != 2))
                    composer21.X();
                else
                    ya2.a("Трек недоступен", null, hl2.d(4279249484L), 0L, h70.i, 0L, null, 0L, 0,
                            false, 0, 0, null, composer21, 1573254, 0, 262074);
                return tf2.a;

            case 26:
                pp composer22 = (pp) p1;
                int result22 = (int) p2;
                if (!composer22.U((result22 & 1), (result22 & 3) != 2))
                    composer22.X();
                else
                    ya2.a("Удалить геозону?", null, 0L, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer22, 6, 0, 262142);
                return tf2.a;
            case 27:
                pp composer23 = (pp) p1;
                int result23 = (int) p2;
                if (!composer23.U((result23 & 1), (result23 & 3) != 2))
                    composer23.X();
                return tf2.a;

            case 28:
                pp composition = (pp) p1;
                int result24 = (int) p2;
                if (!composition.U((result24 & 1), (result24 & 3) != 2))
                    composition.X();
                else
                    ya2.a("Эмодзи", null, hl2.d(4279249484L), 0L, h70.i, 0L, null, 0L, 0,
                            false, 0, 0, null, composition, 1573254, 0, 262074);
                return tf2.a;

            // This branch also catches every undefined kind, so a wrong `kind` is never reported.
            // It quietly acts like kind 22, provided `p1` is a `pp`.
            default: {
                pp composer24 = (pp) p1;
                int result25 = (int) p2;
                if (!composer24.U((result25 & 1), (result25 & 3) != 2))
                    composer24.X();
                return tf2.a;
            }
        }
    }

}
