/*
 * Holds fixed Compose UI fragments as composable lambdas: labels and hints for a function search
 * field, action labels for error codes and the log, message dialog titles and buttons, and a
 * scrollable reference of error codes with their meanings. Each fragment is a val in one singleton
 * object, so every read of a field returns the same lambda instance. Fields typed `() -> Unit` can
 * be invoked from any composable context. Fields with a `RowScope` receiver can only be invoked
 * inside a row scope.
 */
package ru.welbevio.app

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Holds only immutable lambda fields and no mutable state, so reading them in any order or from
 * any recomposition yields the same values.
 */
internal object `ComposableSingletons$HelpAndNotificationsKt` {
    internal val `lambda$_307670020`: @Composable () -> Unit = {
            Text(text = "Поиск по функциям")
        }

    /**
     * The fully qualified `Text` is the same Material 3 composable as the imported one. The text
     * is a hint giving sample search words.
     */
    internal val `lambda$_1169974181`: @Composable () -> Unit = {
            androidx.compose.material3.Text(
                text = "Например: трек, ребёнок, звонок, геозона",
            )
        }

    /**
     * The glyph is drawn larger (22.sp) and in its own color, apart from the plain label texts.
     */
    internal val `lambda$_2032278342`: @Composable () -> Unit = {
                Text(text = "⌕", fontSize = 22.sp, color = Color(0xFF1976FF))
        }

    /**
     * Requiring a `RowScope` receiver lets this label fill row-shaped content slots, such as
     * Material 3 button content. The other `RowScope` fields below follow the same pattern.
     */
    internal val `lambda$2046411526`: @Composable RowScope.() -> Unit = {
                Text(text = "Расшифровка кодов ошибок")
        }

    internal val `lambda$_1735315230`: @Composable RowScope.() -> Unit = {
                Text(text = "Отправить журнал разработчику")
        }

    internal val `lambda$1597805493`: @Composable RowScope.() -> Unit = {
                Text(text = "Очистить журнал")
        }

    internal val `lambda$1514589693`: @Composable () -> Unit = {
            Text(
                text = "Расшифровка кодов ошибок",
                color = Color(0xFF102A4C),
                fontWeight = FontWeight.Bold,
            )
        }

    /**
     * `heightIn(max = 520.dp)` caps the column's height, and `verticalScroll` makes any longer
     * reference scroll instead of growing past the cap. `rememberScrollState` keeps the scroll
     * position across recompositions.
     */
    internal val `lambda$1945506494`: @Composable () -> Unit = {
            Column(
                modifier = Modifier
                    .heightIn(max = 520.dp)
                    .verticalScroll(rememberScrollState()),
            ) {
                // Each `ErrorReferenceSection` call gets a section title and a list of
                // code-to-description `Pair`s. `listOf` keeps the entries in the order written.
                // The REG codes reuse HTTP-like numbers (400, 403, 429, 500) next to their own
                // 001–004 and 999.
                ErrorReferenceSection("Регистрация", listOf(
                    "REG-001" to "Не удалось подключиться к серверу при регистрации.",
                    "REG-002" to "Сервер не ответил вовремя.",
                    "REG-003" to "Не удалось определить адрес сервера.",
                    "REG-004" to "Сеть не может установить маршрут до сервера.",
                    "REG-400" to "Сервер отклонил данные регистрации.",
                    "REG-403" to "Регистрация запрещена или недоступна для этой версии.",
                    "REG-429" to "Слишком много попыток регистрации.",
                    "REG-500" to "Временная внутренняя ошибка сервера.",
                    "REG-999" to "Неизвестная ошибка регистрации."
                ))

                ErrorReferenceSection("Сеть", listOf(
                    "NET-001" to "Не удалось установить соединение с сервером.",
                    "NET-002" to "Истекло время ожидания ответа.",
                    "NET-003" to "Не удалось определить сетевой адрес сервера.",
                    "NET-004" to "Нет доступного маршрута до сервера.",
                    "NET-999" to "Другая или неизвестная сетевая ошибка."
                ))

                // AUTH codes are listed together with SRV codes in this section. `SRV-xxx` is a
                // pattern rather than a literal code: its description says xxx is the server's
                // HTTP status number.
                ErrorReferenceSection("Сервер и авторизация", listOf(
                    "SRV-400" to "Некорректный запрос к серверу.",
                    "AUTH-401" to "Ошибка авторизации устройства.",
                    "AUTH-403" to "Доступ к действию запрещён.",
                    "SRV-404" to "Запрошенные данные или ресурс не найдены.",
                    "SRV-409" to "Конфликт текущего состояния данных.",
                    "SRV-410" to "Ресурс или код больше недействителен.",
                    "SRV-429" to "Слишком много запросов за короткое время.",
                    "SRV-500" to "Внутренняя ошибка сервера.",
                    "SRV-xxx" to "Другой HTTP-код сервера; xxx соответствует его номеру."
                ))

                ErrorReferenceSection("Геолокация и разрешения", listOf(
                    "GPS-002" to "Некорректное состояние при получении координат.",
                    "GPS-003" to "Некорректные данные геолокации.",
                    "GPS-999" to "Неизвестная ошибка определения координат.",
                    "PERM-001" to "Не хватает системного разрешения Android."
                ))

                ErrorReferenceSection(
                    "Аварийные ошибки приложения",
                    listOf(
                        "APP-003" to "Приложению не хватило оперативной памяти.",
                        "CRASH-002" to "Аварийное завершение из-за некорректного состояния.",
                        "CRASH-003" to "Аварийное завершение из-за некорректных данных.",
                        "CRASH-999" to "Другое необработанное аварийное завершение.",
                        "APP-999" to "Неизвестная общая ошибка приложения."
                    )
                )

                // This note explains why the suffixes 002, 003 and 999 recur under several
                // prefixes above (GPS, CRASH, REG, NET): the prefix names the app area and the
                // digits name the error type.
                Text(
                    text = "Коды вида XXX-002, XXX-003 и XXX-999 могут появляться и у других подсистем. Первая часть кода показывает область приложения, а последние цифры — тип ошибки.",
                    color = Color(0xFF687386),
                    fontSize = 12.sp,
                )

                // An 8.dp gap separates the two footnotes, which share the same color and 12.sp
                // size.
                Spacer(modifier = Modifier.height(8.dp))

                // This warns that an ANR or a process crash may never reach the log, so the CRASH
                // codes above may not cover them.
                Text(
                    text = "Важно: системное зависание Android (ANR) или авария самого процесса могут не успеть попасть в журнал. Если приложение полностью не отвечает, системное сообщение Android остаётся дополнительным источником диагностики.",
                    color = Color(0xFF687386),
                    fontSize = 12.sp,
                )
            }
        }

    internal val `lambda$_14459599`: @Composable RowScope.() -> Unit = {
                Text(text = "Повторить")
        }

    internal val `lambda$_711818080`: @Composable () -> Unit = {
            androidx.compose.material3.Text(text = "Сообщение")
        }

    /**
     * This action label is the only one here given its own color.
     */
    internal val `lambda$2120328813`: @Composable RowScope.() -> Unit = {
                Text(text = "Удалить", color = Color(0xFFD93025))
        }

    internal val `lambda$_1552016578`: @Composable () -> Unit = {
            Text(
                text = "Сообщение администратора",
                fontWeight = FontWeight.Bold,
            )
        }

    /**
     * This field and the next one render the same "Закрыть" label but are separate lambda
     * instances.
     */
    internal val `lambda$323035190`: @Composable RowScope.() -> Unit = {
                Text(text = "Закрыть")
        }

    internal val `lambda$_951932379`: @Composable RowScope.() -> Unit = {
                Text(text = "Закрыть")
        }
}
