/*
 * Holds one object of prebuilt composable lambdas, each drawing a single fixed Russian label with
 * Material 3 Text, so screens can pass the same instance into a slot instead of building a new
 * lambda on every recomposition. Every field is created once, when the object is first touched, by
 * composableLambdaInstance with its own integer key and tracked = false, then cast to the function
 * shape its slot expects. Two shapes occur: RowScope extensions, the receiver Material 3 buttons
 * give their content, and receiverless lambdas whose texts read as titles, messages and input
 * labels. No field reads or changes another, so they can be used in any order.
 */
package ru.welbevio.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

// A ComposableLambda reports arity 2 to Kotlin's function-type cast check, so a cast to Function3
// throws and this object could not be initialised: here the RowScope labels keep the type of the
// ComposableLambda they are (their arity-3 invoke still fails the same check inside the runtime).
private typealias Function3<R, C, I, U> = androidx.compose.runtime.internal.ComposableLambda

// Shared, non-capturing composable lambdas used by the AppAndAccount screens.
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$AppAndAccountKt` {
    /**
     * Field names join lambda$ to the key, with a leading minus written as an underscore: key
     * -723711230 becomes lambda$_723711230, so a key seen at runtime leads straight to its field.
     * The runtime uses the key as the group key when it composes the block, so keys that differ
     * keep each label's slot data apart. With tracked = false the instance records no scopes for
     * later invalidation, which is enough because the block is never replaced. The label reads
     * "Got it".
     */
    internal val `lambda$_723711230` =
        composableLambdaInstance(
            key = -723711230,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Понятно") },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Function2<Composer, Int, Unit> is the shape a receiverless composable takes once the Compose
     * compiler adds the Composer and the changed-flags Int. This one titles a notice that the
     * previous run crashed.
     */
    internal val `lambda$_635945207` =
        composableLambdaInstance(
            key = -635945207,
            tracked = false,
            block = @Composable {
                // Color(0xFF102A4C) is an ARGB literal whose leading FF makes it fully opaque. The
                // colour and bold weight apply only to this Text; the other labels keep the
                // theme's defaults.
                Text(
                    text = "В предыдущем запуске произошёл сбой",
                    color = Color(0xFF102A4C),
                    fontWeight = FontWeight.Bold,
                )
            },
        ) as Function2<Composer, Int, Unit>

    /**
     * The label is "Configure". It pairs in wording with the "Later" label below, but each remains
     * a separate instance.
     */
    internal val `lambda$1491163115` =
        composableLambdaInstance(
            key = 1491163115,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Настроить") },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * The label is "Later". The same word appears under four different keys further down; each is
     * its own object, so editing one leaves the others unchanged.
     */
    internal val `lambda$_1452418963` =
        composableLambdaInstance(
            key = -1452418963,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Позже") },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * The title reads "Parental control setup". It has no RowScope receiver, so it fits a plain
     * title slot rather than a button body.
     */
    internal val `lambda$_65034702` =
        composableLambdaInstance(
            key = -65034702,
            tracked = false,
            block = @Composable { Text(text = "Настройка родительского контроля") },
        ) as Function2<Composer, Int, Unit>

    /**
     * The message asks the user to grant the app "Usage statistics" access so screen time works.
     * It is display text only; nothing here requests or checks that access.
     */
    internal val `lambda$610657907` =
        composableLambdaInstance(
            key = 610657907,
            tracked = false,
            block = @Composable {
                // The text is passed by name and has no styling, so font, size and colour come
                // from whatever surrounds it.
                Text(
                    text = "Для работы экранного времени разрешите «Кто Близко?» доступ «Статистика приложений».",
                )
            },
        ) as Function2<Composer, Int, Unit>

    /**
     * "Next". An identical label follows under another key, so each call site can change its own
     * wording alone.
     */
    internal val `lambda$1439071991` =
        composableLambdaInstance(
            key = 1439071991,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Далее") },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Second "Next" label, with the same text but a different key and instance from the one above.
     */
    internal val `lambda$_752945243` =
        composableLambdaInstance(
            key = -752945243,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Далее") },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * "Open Terms of Use". It starts a run of labels for viewing and accepting the terms, privacy
     * policy and consent text.
     */
    internal val `lambda$842889339` =
        composableLambdaInstance(
            key = 842889339,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Открыть Условия использования") },
        ) as Function3<RowScope, Composer, Int, Unit>

    internal val `lambda$1252853550` =
        composableLambdaInstance(
            key = 1252853550,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Принимаю условия") },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * "Open Privacy Policy".
     */
    internal val `lambda$469392804` =
        composableLambdaInstance(
            key = 469392804,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Открыть Политику конфиденциальности") },
        ) as Function3<RowScope, Composer, Int, Unit>

    internal val `lambda$_691991657` =
        composableLambdaInstance(
            key = -691991657,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Ознакомился") },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * "Back". Six fields in this object show this same word, each under its own key.
     */
    internal val `lambda$1404915931` =
        composableLambdaInstance(
            key = 1404915931,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Назад") },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * "Open consent text". The same wording appears again at key -104163268.
     */
    internal val `lambda$772280195` =
        composableLambdaInstance(
            key = 772280195,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Открыть текст согласия") },
        ) as Function3<RowScope, Composer, Int, Unit>

    internal val `lambda$_389104266` =
        composableLambdaInstance(
            key = -389104266,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Согласен") },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * "Back", another independent instance.
     */
    internal val `lambda$1707803322` =
        composableLambdaInstance(
            key = 1707803322,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Назад") },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * "Yes". It shares nothing with the "No" field that follows except that both are RowScope
     * labels.
     */
    internal val `lambda$1623207097` =
        composableLambdaInstance(
            key = 1623207097,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Да") },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * "No".
     */
    internal val `lambda$633071931` =
        composableLambdaInstance(
            key = 633071931,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Нет") },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * "Back", its own instance.
     */
    internal val `lambda$1075167586` =
        composableLambdaInstance(
            key = 1075167586,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Назад") },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * "Back", its own instance.
     */
    internal val `lambda$_644579053` =
        composableLambdaInstance(
            key = -644579053,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Назад") },
        ) as Function3<RowScope, Composer, Int, Unit>

    internal val `lambda$_170733767` =
        composableLambdaInstance(
            key = -170733767,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Принимаю") },
        ) as Function3<RowScope, Composer, Int, Unit>

    internal val `lambda$_715606341` =
        composableLambdaInstance(
            key = -715606341,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Не принимаю") },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Receiverless title "Terms of Use".
     */
    internal val `lambda$_401750528` =
        composableLambdaInstance(
            key = -401750528,
            tracked = false,
            block = @Composable { Text(text = "Условия использования") },
        ) as Function2<Composer, Int, Unit>

    /**
     * "Open the terms", worded more briefly than the "Open Terms of Use" label above.
     */
    internal val `lambda$187894772` =
        composableLambdaInstance(
            key = 187894772,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Открыть условия") },
        ) as Function3<RowScope, Composer, Int, Unit>

    internal val `lambda$_1843452574` =
        composableLambdaInstance(
            key = -1843452574,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Ознакомился") },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * "Back", its own instance.
     */
    internal val `lambda$_1479986076` =
        composableLambdaInstance(
            key = -1479986076,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Назад") },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Receiverless title "Privacy Policy".
     */
    internal val `lambda$_512260503` =
        composableLambdaInstance(
            key = -512260503,
            tracked = false,
            block = @Composable { Text(text = "Политика конфиденциальности") },
        ) as Function2<Composer, Int, Unit>

    /**
     * "Open the Policy".
     */
    internal val `lambda$_798810275` =
        composableLambdaInstance(
            key = -798810275,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Открыть Политику") },
        ) as Function3<RowScope, Composer, Int, Unit>

    internal val `lambda$_1148805567` =
        composableLambdaInstance(
            key = -1148805567,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Согласен") },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * "Back", the last of the six instances with this word.
     */
    internal val `lambda$_785339069` =
        composableLambdaInstance(
            key = -785339069,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Назад") },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Receiverless title "Consent to personal data processing".
     */
    internal val `lambda$182386504` =
        composableLambdaInstance(
            key = 182386504,
            tracked = false,
            block = @Composable { Text(text = "Согласие на обработку персональных данных") },
        ) as Function2<Composer, Int, Unit>

    /**
     * "Open consent text", the second instance with this text.
     */
    internal val `lambda$_104163268` =
        composableLambdaInstance(
            key = -104163268,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Открыть текст согласия") },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * "Keep password". This label and "Change" are the two answers offered to the weak-password
     * title below.
     */
    internal val `lambda$_454158560` =
        composableLambdaInstance(
            key = -454158560,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Оставить пароль") },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * "Change".
     */
    internal val `lambda$_90692062` =
        composableLambdaInstance(
            key = -90692062,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Изменить") },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Receiverless title "Weak password".
     */
    internal val `lambda$877033511` =
        composableLambdaInstance(
            key = 877033511,
            tracked = false,
            block = @Composable { Text(text = "Ненадёжный пароль") },
        ) as Function2<Composer, Int, Unit>

    /**
     * "Register". With "Sign in" and "Back to choice" it forms a set of account-entry button
     * labels.
     */
    internal val `lambda$_679978354` =
        composableLambdaInstance(
            key = -679978354,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Регистрация") },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * "Sign in".
     */
    internal val `lambda$1655371127` =
        composableLambdaInstance(
            key = 1655371127,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Войти") },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * "Back to choice".
     */
    internal val `lambda$1773503946` =
        composableLambdaInstance(
            key = 1773503946,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Назад к выбору") },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * "Your name". This and the next receiverless fields read as input labels.
     */
    internal val `lambda$1419489042` =
        composableLambdaInstance(
            key = 1419489042,
            tracked = false,
            block = @Composable { Text(text = "Ваше имя") },
        ) as Function2<Composer, Int, Unit>

    /**
     * "Login".
     */
    internal val `lambda$1344780685` =
        composableLambdaInstance(
            key = 1344780685,
            tracked = false,
            block = @Composable { Text(text = "Логин") },
        ) as Function2<Composer, Int, Unit>

    /**
     * "Password".
     */
    internal val `lambda$1990922422` =
        composableLambdaInstance(
            key = 1990922422,
            tracked = false,
            block = @Composable { Text(text = "Пароль") },
        ) as Function2<Composer, Int, Unit>

    /**
     * "Repeat password".
     */
    internal val `lambda$771209467` =
        composableLambdaInstance(
            key = 771209467,
            tracked = false,
            block = @Composable { Text(text = "Повторите пароль") },
        ) as Function2<Composer, Int, Unit>

    /**
     * "Email for password recovery".
     */
    internal val `lambda$1647090340` =
        composableLambdaInstance(
            key = 1647090340,
            tracked = false,
            block = @Composable { Text(text = "Email для восстановления пароля") },
        ) as Function2<Composer, Int, Unit>

    /**
     * "Optional — can be left empty". The wording marks the recovery email as optional, but
     * nothing here checks whether any value is entered.
     */
    internal val `lambda$_1795658121` =
        composableLambdaInstance(
            key = -1795658121,
            tracked = false,
            block = @Composable { Text(text = "Необязательно — можно оставить пустым") },
        ) as Function2<Composer, Int, Unit>

    /**
     * "Device name".
     */
    internal val `lambda$_975810104` =
        composableLambdaInstance(
            key = -975810104,
            tracked = false,
            block = @Composable { Text(text = "Имя устройства") },
        ) as Function2<Composer, Int, Unit>

    /**
     * "Register device".
     */
    internal val `lambda$920912946` =
        composableLambdaInstance(
            key = 920912946,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Зарегистрировать устройство") },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * "Send my location".
     */
    internal val `lambda$1245085833` =
        composableLambdaInstance(
            key = 1245085833,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Отправить моё местоположение") },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * "Cancel", spelled differently from the two "Cancel" labels further down.
     */
    internal val `lambda$_1316272279` =
        composableLambdaInstance(
            key = -1316272279,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Отменить") },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Receiverless title "Supercall".
     */
    internal val `lambda$_1292664707` =
        composableLambdaInstance(
            key = -1292664707,
            tracked = false,
            block = @Composable { Text(text = "Суперзвонок") },
        ) as Function2<Composer, Int, Unit>

    /**
     * "Supercall in progress…". The trailing ellipsis is a single character, not three dots.
     */
    internal val `lambda$_616972098` =
        composableLambdaInstance(
            key = -616972098,
            tracked = false,
            block = @Composable { Text(text = "Суперзвонок выполняется…") },
        ) as Function2<Composer, Int, Unit>

    /**
     * "Cancel". An identical label follows as a separate instance.
     */
    internal val `lambda$_1051959276` =
        composableLambdaInstance(
            key = -1051959276,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Отмена") },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * "Cancel", the second instance with this text.
     */
    internal val `lambda$50915537` =
        composableLambdaInstance(
            key = 50915537,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Отмена") },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * "Accepted".
     */
    internal val `lambda$_757345505` =
        composableLambdaInstance(
            key = -757345505,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Принято") },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * "Allow". It is followed by a "Later" label, and the two are separate instances.
     */
    internal val `lambda$817573424` =
        composableLambdaInstance(
            key = 817573424,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Разрешить") },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * "Later", one of four instances with this text.
     */
    internal val `lambda$_1579897106` =
        composableLambdaInstance(
            key = -1579897106,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Позже") },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Receiverless title "Important alerts". The longer explanation follows in the next field.
     */
    internal val `lambda$2003153993` =
        composableLambdaInstance(
            key = 2003153993,
            tracked = false,
            block = @Composable { Text(text = "Важные оповещения") },
        ) as Function2<Composer, Int, Unit>

    /**
     * This block is split over several lines only so that its long message fits.
     */
    internal val `lambda$804418728` =
        composableLambdaInstance(
            key = 804418728,
            tracked = false,
            block = @Composable {
                // The message asks the user to allow full-screen alerts so the app can turn on the
                // screen and show an event such as a Supercall, SOS or fall-detector signal at
                // once. The text is passed positionally, as Text's first parameter.
                Text("Разрешите полноэкранные оповещения, чтобы «Кто Близко?» могло включить экран и сразу показать важное событие, например Суперзвонок, SOS или сигнал датчика падения.")
            },
        ) as Function2<Composer, Int, Unit>

    /**
     * "Later", one of four instances with this text.
     */
    internal val `lambda$_1609355100` =
        composableLambdaInstance(
            key = -1609355100,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Позже") },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * "Open settings". The long location message at the end of this object tells the user to press
     * a button with this name.
     */
    internal val `lambda$_1800569204` =
        composableLambdaInstance(
            key = -1800569204,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Открыть настройки") },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * "Later", the last instance with this text.
     */
    internal val `lambda$847035150` =
        composableLambdaInstance(
            key = 847035150,
            tracked = false,
            block = @Composable fun RowScope.() { Text(text = "Позже") },
        ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Title "Allow background location".
     */
    internal val `lambda$481058515` =
        composableLambdaInstance(
            key = 481058515,
            tracked = false,
            block = @Composable {
                // Bold weight is set but no colour, unlike the crash title above, so the colour
                // comes from the surrounding content.
                Text(
                    text = "Разрешить геолокацию в фоне",
                    fontWeight = FontWeight.Bold,
                )
            },
        ) as Function2<Composer, Int, Unit>

    /**
     * This field holds the longest message in the object, a two-part instruction for the
     * background location permission.
     */
    internal val `lambda$_342622956` =
        composableLambdaInstance(
            key = -342622956,
            tracked = false,
            block = @Composable {
                // The \n\n ends the first paragraph and leaves a blank line before the second. The
                // first paragraph says why location is needed at all times; the second walks
                // through Settings → Permissions → Location → "Allow all the time", which applies
                // only where Android offers that option.
                Text(
                    "Чтобы «Кто где» записывал маршрут при свернутом приложении и погашенном экране, разрешите приложению использовать местоположение в любое время.\n\nНажмите «Открыть настройки» → «Разрешения» → «Местоположение» и выберите «Разрешить всегда», если Android показывает этот вариант.",
                )
            },
        ) as Function2<Composer, Int, Unit>
}
