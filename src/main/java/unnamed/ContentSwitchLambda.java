/*
 * Implements many small two-argument callbacks in one Function2 class, and the integer `kind`
 * passed at construction picks which one an instance is. Kind 1 joins an accumulated string and a
 * value with a comma separator. Every other kind reads its arguments as a Compose `Composer` and a
 * changed-flags int, and either skips its group or emits content through `ButtonComposable.show`.
 * Kind 7 builds a column layout node by hand, fills it with five groups of error code and
 * description pairs through `ApiClient.report`, and adds two footnotes. The only state is the
 * final `kind`, so an instance can be invoked any number of times, but the composer calls inside
 * each branch must run in the order written.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Each instance runs exactly one branch of `invoke` for its whole life, so callers choose the
 * behaviour only through the number they pass to the constructor.
 */
public final class ContentSwitchLambda implements Function2 {

    /**
     * Read only by the switch in `invoke`. Values 1 to 28 have their own branches, and any other
     * value reaches the default branch.
     */
    public final int kind;

    /**
     * No range check happens here, so a bad `kind` only has an effect once `invoke` runs.
     */
    public ContentSwitchLambda(int kind) {
        this.kind = kind;
    }

    /**
     * Returns a String for kind 1 and `Unit.INSTANCE` for every other kind. The casts of `p1` and
     * `p2` throw ClassCastException when the argument types don't match the kind, and in the
     * composable kinds a null `p2` throws when it is unboxed to int.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {

        switch (kind) {
            case 1:
                // Kind 1 works as a fold step: with `acc` "" and `hint` "GPS" it returns "GPS",
                // then with `acc` "GPS" and `hint` "NET" it returns "GPS, NET". The empty check
                // keeps a leading ", " out of the result.
                String acc = (String) p1;
                Object hint = p2;
                if (acc.length() == 0)
                    return hint.toString();
                else
                    return new StringBuilder(acc).append(", ").append(hint).toString();

            case 2:
                Composer composer = (Composer) p1;
                int p2bits = (int) p2;
                // The low two bits of the changed flags equal 2 only when no parameter changed.
                // With `p2bits` 2, `shouldExecute` gets false and flag bit 0, so the composer may
                // skip the body. With `p2bits` 1, it gets true and the body runs.
                if (composer.shouldExecute((p2bits & 3) != 2, (p2bits & 1))) {
                    // Passes only the label and the composer, and leaves every optional styling
                    // argument at 0L, null, 0 or false. Calls with this plain pattern all end with
                    // the ints 6, 0, 262142, so a copied call should keep its trailing ints
                    // together with the argument pattern they came with.
                    ButtonComposable.show("Логин", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                            0, null, composer, 6, 0, 262142);
                } else {
                    // Skipping leaves the output that this group emitted last time in place,
                    // instead of emitting nothing.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            case 3:
                Composer compose = (Composer) p1;
                int result = (int) p2;
                // Uses the same flag test as kind 2 with the condition negated, so the skip path
                // comes first. Every later composable kind repeats this shape.
                if (!compose.shouldExecute((result & 3) != 2, (result & 1)))
                    compose.skipToGroupEnd();
                else
                    ButtonComposable.show("Что хотите найти?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                            0, null, compose, 6, 0, 262142);
                return Unit.INSTANCE;

            case 4:
                Composer composer0 = (Composer) p1;
                int result0 = (int) p2;
                // Emits a plain-styled example hint for a search field.
                if (!composer0.shouldExecute((result0 & 3) != 2, (result0 & 1)))
                    composer0.skipToGroupEnd();
                else
                    ButtonComposable.show("Например: батарея, карты, трек", null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer0, 6, 0, 262142);
                return Unit.INSTANCE;

            // Kind 5 emits a single symbol at 22 sp with an explicit colour. Because it passes
            // color and size, its trailing ints differ from the plain calls.
            case 5:
                Composer composer1 = (Composer) p1;
                int result1 = (int) p2;
                if (!composer1.shouldExecute((result1 & 3) != 2, (result1 & 1)))
                    composer1.skipToGroupEnd();
                else
                    ButtonComposable.show("⌕", null, ColorKt.Color(4279858943L), TextUnitKt.getSp(22), null, 0L, null, 0L, 0, false,
                            0, 0, null, composer1, 24966, 0, 262122);
                return Unit.INSTANCE;

            // Kind 6 emits a bold, coloured heading. Kinds 19, 23, 25 and 28 use the same colour,
            // weight and trailing ints with other text.
            case 6:
                Composer composer2 = (Composer) p1;
                int result2 = (int) p2;
                if (!composer2.shouldExecute((result2 & 3) != 2, (result2 & 1)))
                    composer2.skipToGroupEnd();
                else
                    ButtonComposable.show("Расшифровка кодов ошибок", null, ColorKt.Color(4279249484L), 0L, FontWeight.Companion.getBold(), 0L, null, 0L, 0,
                            false, 0, 0, null, composer2, 1573254, 0, 262074);
                return Unit.INSTANCE;

            // Kind 7 renders the error-code reference panel.
            case 7:
                Composer composer3 = (Composer) p1;
                int result3 = (int) p2;
                if (!composer3.shouldExecute((result3 & 3) != 2, (result3 & 1)))
                    composer3.skipToGroupEnd();
                else {
                    // The order of the composer calls in this branch is fixed. Locals are read
                    // first, then `startReusableNode()`, the `getInserting()` check, the five `NodeUpdater` calls and the content, with
                    // `endNode()` last.
                    Modifier modifier = ScrollKt.verticalScroll(DpModifiers.heightIn(Modifier.Companion, Float.NaN, 520F), ScrollKt.rememberScrollState(0, composer3, 0, 1), true, null, false);
                    // Children are stacked from the top and aligned to the start edge, so the
                    // sections below appear in the order they are emitted.
                    MeasurePolicy painter = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer3, 0);
                    // `Long.hashCode` folds the 64-bit key into an int as `(int)(v ^ (v >>> 32))`.
                    // For example, `v = 0x100000002` gives 1 ^ 2 = 3.
                    int i = Long.hashCode(composer3.getCompositeKeyHashCode());
                    // The locals are captured at this position, before the node is opened, and are
                    // later handed to the node through the resolved-locals setter.
                    CompositionLocalMap localLocale = composer3.getCurrentCompositionLocalMap();
                    // Resolves any composed modifier elements in the chain against this composer,
                    // so that the node receives a modifier it can apply directly.
                    Modifier modifier2 = ComposedModifierKt.materializeModifier(composer3, modifier);
                    // The constructor is only invoked through `createNode` when the composer is
                    // inserting. On reuse the existing node is kept and only updated.
                    Function0 classKey = ComposeUiNode.Companion.getConstructor();
                    // On this path `startReusableNode()` is always followed by `endNode()`. Any early return or new
                    // branch added inside must still reach `endNode()`.
                    composer3.startReusableNode();
                    // Whichever way `getInserting()` goes, the branch continues into the same `t12` calls.
                    if (composer3.getInserting())
                        composer3.createNode(classKey);
                    else
                        composer3.useNode();
                    // Each `NodeUpdater` call pairs a ComposeUiNode setter with a value computed
                    // before the node was opened. `setInt` takes its int value before the setter,
                    // the reverse of the `set` argument order.
                    NodeUpdater.set(composer3, ComposeUiNode.Companion.getSetMeasurePolicy(), painter);
                    NodeUpdater.set(composer3, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localLocale);
                    NodeUpdater.setInt(composer3, i, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    NodeUpdater.set(composer3, ComposeUiNode.Companion.getSetModifier(), modifier2);
                    // Used only as the base modifier for the spacer between the two footnotes.
                    Modifier spacing = Modifier.Companion;
                    // Five `report` calls follow, each with a section title, a fixed list built by
                    // `listOf`, the composer, and 54. Their order sets the order of the sections
                    // in the column, and the composer depends on the same order on every pass.
                    ApiClient.report("Регистрация", CollectionsKt.listOf(
                            new Pair[]{
                                    new Pair("REG-001", "Не удалось подключиться к серверу при регистрации."),
                                    new Pair("REG-002", "Сервер не ответил вовремя."),
                                    new Pair("REG-003", "Не удалось определить адрес сервера."),
                                    new Pair("REG-004", "Сеть не может установить маршрут до сервера."),
                                    new Pair("REG-400", "Сервер отклонил данные регистрации."),
                                    new Pair("REG-403", "Регистрация запрещена или недоступна для этой версии."),
                                    new Pair("REG-429", "Слишком много попыток регистрации."),
                                    new Pair("REG-500", "Временная внутренняя ошибка сервера."),
                                    new Pair("REG-999", "Неизвестная ошибка регистрации.")
                            }), composer3, 54);
                    // Network section, whose codes run 001 to 004 and then 999, matching the
                    // numbering used in the registration section.
                    ApiClient.report("Сеть", CollectionsKt.listOf(new Pair[]
                            {
                                    new Pair("NET-001", "Не удалось установить соединение с сервером."),
                                    new Pair("NET-002", "Истекло время ожидания ответа."),
                                    new Pair("NET-003", "Не удалось определить сетевой адрес сервера."),
                                    new Pair("NET-004", "Нет доступного маршрута до сервера."),
                                    new Pair("NET-999", "Другая или неизвестная сетевая ошибка.")
                            }), composer3, 54);
                    // Server and authorisation section. It mixes SRV and AUTH prefixes, and the
                    // "SRV-xxx" entry is a literal label that stands for any other HTTP status.
                    ApiClient.report("Сервер и авторизация", CollectionsKt.listOf(new Pair[]
                            {
                                    new Pair("SRV-400", "Некорректный запрос к серверу."),
                                    new Pair("AUTH-401", "Ошибка авторизации устройства."),
                                    new Pair("AUTH-403", "Доступ к действию запрещён."),
                                    new Pair("SRV-404", "Запрошенные данные или ресурс не найдены."),
                                    new Pair("SRV-409", "Конфликт текущего состояния данных."),
                                    new Pair("SRV-410", "Ресурс или код больше недействителен."),
                                    new Pair("SRV-429", "Слишком много запросов за короткое время."),
                                    new Pair("SRV-500", "Внутренняя ошибка сервера."),
                                    new Pair("SRV-xxx", "Другой HTTP-код сервера; xxx соответствует его номеру.")
                            }), composer3, 54);
                    // Groups GPS codes and a PERM code under one heading.
                    ApiClient.report("Геолокация и разрешения", CollectionsKt.listOf(new Pair[]
                            {
                            new Pair("GPS-002", "Некорректное состояние при получении координат."),
                            new Pair("GPS-003", "Некорректные данные геолокации."),
                            new Pair("GPS-999", "Неизвестная ошибка определения координат."),
                            new Pair("PERM-001", "Не хватает системного разрешения Android.")
                    }), composer3, 54);
                    // Last section. It mixes APP and CRASH prefixes, and its 999 entries are the
                    // catch-all codes.
                    ApiClient.report("Аварийные ошибки приложения", CollectionsKt.listOf(new Pair[]
                            {
                                    new Pair("APP-003", "Приложению не хватило оперативной памяти."),
                                    new Pair("CRASH-002", "Аварийное завершение из-за некорректного состояния."),
                                    new Pair("CRASH-003", "Аварийное завершение из-за некорректных данных."),
                                    new Pair("CRASH-999", "Другое необработанное аварийное завершение."),
                                    new Pair("APP-999", "Неизвестная общая ошибка приложения.")
                            }), composer3, 54);
                    // First footnote, at 12 sp in an explicit colour. It shares its trailing ints
                    // 24960, 0, 262122 with the second footnote because both pass the same styled
                    // arguments.
                    ButtonComposable.show("Коды вида XXX-002, XXX-003 и XXX-999 могут появляться и у других подсистем. Первая часть кода показывает область приложения, а последние цифры — тип ошибки.", null, ColorKt.Color(4285035398L),
                            TextUnitKt.getSp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 24960, 0, 262122);
                    // Puts 8 units of vertical space between the two footnotes. The other children
                    // are not separated by spacers.
                    SpacerKt.Spacer(DpModifiers.height(spacing, 8F), composer3, 6);
                    // Has the same value as the inline `getSp(12)` above, and is computed before
                    // the call that uses it.
                    long dim = TextUnitKt.getSp(12);
                    ButtonComposable.show("Важно: системное зависание Android (ANR) или авария самого процесса могут не успеть попасть в журнал. Если приложение полностью не отвечает, системное сообщение Android остаётся дополнительным источником диагностики.",
                            null, ColorKt.Color(4285035398L), dim, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 24960, 0, 262122);
                    // After this, the branch falls through to return Unit, so the node's children
                    // are exactly the five sections, two footnotes and the spacer.
                    composer3.endNode();
                }
                return Unit.INSTANCE;

            case 8:
                // Kind 8 emits the same plain label as kind 13, so the two kinds produce identical
                // output.
                Composer composer4 = (Composer) p1;
                int result4 = (int) p2;
                if (!composer4.shouldExecute((result4 & 3) != 2, (result4 & 1)))
                    composer4.skipToGroupEnd();
                else
                    ButtonComposable.show("Сообщение", null, 0L, 0L, null, 0L, null, 0L, 0, false,
                            0, 0, null, composer4, 6, 0, 262142);
                return Unit.INSTANCE;

            case 9:
                Composer composer5 = (Composer) p1;
                int result5 = (int) p2;
                // Emits a plain hint describing the minimum length and the rule against spaces.
                if (!composer5.shouldExecute((result5 & 3) != 2, (result5 & 1)))
                    composer5.skipToGroupEnd();
                else
                    ButtonComposable.show("Не менее 4 символов, без пробелов", null, 0L, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer5, 6, 0, 262142);
                return Unit.INSTANCE;
            case 10:
                Composer composer6 = (Composer) p1;
                int result6 = (int) p2;
                if (!composer6.shouldExecute((result6 & 3) != 2, (result6 & 1)))
                    composer6.skipToGroupEnd();
                else
                    ButtonComposable.show("Название места", null, 0L, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer6, 6, 0, 262142);
                return Unit.INSTANCE;
            case 11:
                Composer composer7 = (Composer) p1;
                int result7 = (int) p2;
                // Kinds 11 and 12 emit a plain hint and a four-zero placeholder.
                if (!composer7.shouldExecute((result7 & 3) != 2, (result7 & 1)))
                    composer7.skipToGroupEnd();
                else
                    ButtonComposable.show("4 цифры", null, 0L, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer7, 6, 0, 262142);
                return Unit.INSTANCE;
            case 12:
                Composer composer8 = (Composer) p1;
                int result8 = (int) p2;
                if (!composer8.shouldExecute((result8 & 3) != 2, (result8 & 1)))
                    composer8.skipToGroupEnd();
                else
                    ButtonComposable.show("0000", null, 0L, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer8, 6, 0, 262142);
                return Unit.INSTANCE;
            case 13:
                Composer composer9 = (Composer) p1;
                int result9 = (int) p2;
                if (!composer9.shouldExecute((result9 & 3) != 2, (result9 & 1)))
                    composer9.skipToGroupEnd();
                else
                    ButtonComposable.show("Сообщение", null, 0L, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer9, 6, 0, 262142);
                return Unit.INSTANCE;

            case 14:
                Composer composer10 = (Composer) p1;
                int result10 = (int) p2;
                if (!composer10.shouldExecute((result10 & 3) != 2, (result10 & 1)))
                    composer10.skipToGroupEnd();
                else
                    ButtonComposable.show("Пароль", null, 0L, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer10, 6, 0, 262142);
                return Unit.INSTANCE;
            case 15:
                Composer composer11 = (Composer) p1;
                int result11 = (int) p2;
                // Kinds 14 to 18 each emit one plain label or hint, differing only in text.
                if (!composer11.shouldExecute((result11 & 3) != 2, (result11 & 1)))
                    composer11.skipToGroupEnd();
                else
                    ButtonComposable.show("Повторите пароль", null, 0L, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer11, 6, 0, 262142);
                return Unit.INSTANCE;
            case 16:
                Composer composer12 = (Composer) p1;
                int result12 = (int) p2;
                if (!composer12.shouldExecute((result12 & 3) != 2, (result12 & 1)))
                    composer12.skipToGroupEnd();
                else
                    ButtonComposable.show("Email для восстановления пароля", null, 0L, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer12, 6, 0, 262142);
                return Unit.INSTANCE;

            case 17:
                Composer composer13 = (Composer) p1;
                int result13 = (int) p2;
                if (!composer13.shouldExecute((result13 & 3) != 2, (result13 & 1)))
                    composer13.skipToGroupEnd();
                else
                    ButtonComposable.show("Необязательно — можно оставить пустым", null, 0L, 0L, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 262142);
                return Unit.INSTANCE;

            case 18:
                Composer composer14 = (Composer) p1;
                int result14 = (int) p2;
                if (!composer14.shouldExecute((result14 & 3) != 2, (result14 & 1)))
                    composer14.skipToGroupEnd();
                else
                    ButtonComposable.show("Например, Дом или Работа", null, 0L, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer14, 6, 0, 262142);
                return Unit.INSTANCE;

            case 19:
                Composer composer15 = (Composer) p1;
                int result15 = (int) p2;
                // Uses the bold coloured heading style of kind 6.
                if (!composer15.shouldExecute((result15 & 3) != 2, (result15 & 1)))
                    composer15.skipToGroupEnd();
                else
                    ButtonComposable.show("Разрешить геолокацию в фоне", null, ColorKt.Color(4279249484L), 0L, FontWeight.Companion.getBold(), 0L, null, 0L, 0,
                            false, 0, 0, null, composer15, 1573254, 0, 262074);
                return Unit.INSTANCE;

            // Kind 20 is the only call that also sets a line height (19 sp) at 14 sp text. Its
            // multi-line text uses embedded newlines, and its second trailing int is 48 rather
            // than 0.
            case 20:
                Composer composer16 = (Composer) p1;
                int result16 = (int) p2;
                if (!composer16.shouldExecute((result16 & 3) != 2, (result16 & 1)))
                    composer16.skipToGroupEnd();
                else
                    ButtonComposable.show("На вашем телефоне Android может не открыть пункт «Разрешить всегда» напрямую.\n\nПосле нажатия «Открыть разрешения» сделайте так:\n1. Откройте «Местоположение».\n2. Выберите «Разрешить всегда».\n\nЕсли снова откроется общий экран «О приложении», нажмите «Разрешения» → «Местоположение» → «Разрешить всегда».\n\nПосле возврата в «Кто где?» предупреждение исчезнет только если фоновый доступ действительно выдан.", null, ColorKt.Color(4282668138L),
                            TextUnitKt.getSp(14), null, 0L, null, TextUnitKt.getSp(19), 0, false, 0, 0, null, composer16, 24960, 48, 260074);
                return Unit.INSTANCE;

            // Bold with no explicit colour, the same pattern and trailing ints as kind 24.
            case 21:
                Composer composer17 = (Composer) p1;
                int result17 = (int) p2;
                if (!composer17.shouldExecute((result17 & 3) != 2, (result17 & 1)))
                    composer17.skipToGroupEnd();
                else
                    ButtonComposable.show("Участники", null, 0L, 0L, FontWeight.Companion.getBold(), 0L, null, 0L, 0, false,
                            0, 0, null, composer17, 1572870, 0, 262078);
                return Unit.INSTANCE;

            case 22:
                Composer composer18 = (Composer) p1;
                int result18 = (int) p2;
                // Kind 22 emits nothing when it executes. It only skips or returns Unit.
                if (!composer18.shouldExecute((result18 & 3) != 2, (result18 & 1)))
                    composer18.skipToGroupEnd();
                return Unit.INSTANCE;

            case 23:
                Composer composer19 = (Composer) p1;
                int result19 = (int) p2;
                if (!composer19.shouldExecute((result19 & 3) != 2, (result19 & 1)))
                    composer19.skipToGroupEnd();
                else
                    ButtonComposable.show("Уведомления", null, ColorKt.Color(4279249484L), 0L, FontWeight.Companion.getBold(), 0L, null, 0L, 0,
                            false, 0, 0, null, composer19, 1573254, 0, 262074);
                return Unit.INSTANCE;
            // Kind 24 has the same text as kind 23, but without the colour argument, so its
            // trailing ints differ.
            case 24:
                Composer composer20 = (Composer) p1;
                int result20 = (int) p2;
                if (!composer20.shouldExecute((result20 & 3) != 2, (result20 & 1)))
                    composer20.skipToGroupEnd();
                else
                    ButtonComposable.show("Уведомления", null, 0L, 0L, FontWeight.Companion.getBold(), 0L, null, 0L, 0,
                            false, 0, 0, null, composer20, 1572870, 0, 262078);
                return Unit.INSTANCE;
            case 25:
                Composer composer21 = (Composer) p1;
                int result21 = (int) p2;
                // Kind 25 is a bold coloured heading for an unavailable track.
                if (!composer21.shouldExecute((result21 & 3) != 2, (result21 & 1)))
                    composer21.skipToGroupEnd();
                else
                    ButtonComposable.show("Трек недоступен", null, ColorKt.Color(4279249484L), 0L, FontWeight.Companion.getBold(), 0L, null, 0L, 0,
                            false, 0, 0, null, composer21, 1573254, 0, 262074);
                return Unit.INSTANCE;

            case 26:
                Composer composer22 = (Composer) p1;
                int result22 = (int) p2;
                // Kind 26 emits a plain confirmation prompt.
                if (!composer22.shouldExecute((result22 & 3) != 2, (result22 & 1)))
                    composer22.skipToGroupEnd();
                else
                    ButtonComposable.show("Удалить геозону?", null, 0L, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer22, 6, 0, 262142);
                return Unit.INSTANCE;
            case 27:
                Composer composer23 = (Composer) p1;
                int result23 = (int) p2;
                // Like kind 22, kind 27 has no content when it executes.
                if (!composer23.shouldExecute((result23 & 3) != 2, (result23 & 1)))
                    composer23.skipToGroupEnd();
                return Unit.INSTANCE;

            case 28:
                Composer composition = (Composer) p1;
                int result24 = (int) p2;
                // Uses the same heading style as kinds 6, 19, 23 and 25.
                if (!composition.shouldExecute((result24 & 3) != 2, (result24 & 1)))
                    composition.skipToGroupEnd();
                else
                    ButtonComposable.show("Эмодзи", null, ColorKt.Color(4279249484L), 0L, FontWeight.Companion.getBold(), 0L, null, 0L, 0,
                            false, 0, 0, null, composition, 1573254, 0, 262074);
                return Unit.INSTANCE;

            // This branch also catches every undefined kind, so a wrong `kind` is never reported.
            // It quietly acts like kind 22, provided `p1` is a `Composer`.
            default: {
                // Kind 22, kind 27 and this branch have identical bodies.
                Composer composer24 = (Composer) p1;
                int result25 = (int) p2;
                if (!composer24.shouldExecute((result25 & 3) != 2, (result25 & 1)))
                    composer24.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }

}
