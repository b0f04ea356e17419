/*
 * Holds a fixed set of composable lambdas, each of which emits one material3 Text with a literal
 * string and sometimes a colour, weight or size. They are vals on a singleton object, so each
 * lambda instance is created once and every caller reuses the same one. No mutable state is shared
 * and no call order is needed. Lambdas typed with a RowScope receiver can only be passed where a
 * RowScope slot is expected. The plain () -> Unit ones fit slots that offer no scope.
 */
package ru.welbevio.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Shared composable lambdas used by the chat and call screens
object ComposableSingletonsChatAndCommunicationKt {
    /**
     * The RowScope receiver decides only where this lambda can be passed, because the body never
     * uses the receiver. The next lambda renders exactly the same text, but the two are separate
     * instances, so changing the wording in one does not change the other.
     */
    internal val lambda1307971830: @Composable RowScope.() -> Unit = {
        Text(
            text = "Отклонить",
        )
    }

    internal val lambdaNeg1426027336: @Composable RowScope.() -> Unit = {
        Text(
            text = "Отклонить",
        )
    }

    internal val lambda1925614068: @Composable RowScope.() -> Unit = {
        Text(
            text = "Сохранить",
        )
    }

    /**
     * There is no receiver here, so this fits slots typed as () -> Unit, not RowScope slots.
     */
    internal val lambdaNeg767811333: @Composable () -> Unit = {
        Text(
            text = "Редактировать сообщение",
        )
    }

    /**
     * Color(Long) reads the literal as packed ARGB bits. The later emoji label repeats this colour
     * and the bold weight, so both must be edited together if they are to keep matching.
     */
    internal val lambda1186561570: @Composable () -> Unit = {
        Text(
            text = "Эмодзи",
            color = Color(4279249484),
            fontWeight = FontWeight.Bold,
        )
    }

    /**
     * All three delete labels in this object share this same colour literal. Each copy must be
     * edited on its own, because no shared constant ties them together.
     */
    internal val lambda408023906: @Composable RowScope.() -> Unit = {
        Text(
            text = "Удалить",
            color = Color(4292030255),
        )
    }

    /**
     * 18.sp scales with the user's font-size setting. The other two cancel-call labels set no size
     * and fall back to the surrounding text style, so they render differently.
     */
    internal val lambdaNeg557706748: @Composable RowScope.() -> Unit = {
        Text(
            text = "Отменить вызов",
            fontSize = 18.sp,
        )
    }

    /**
     * This label is bold, while the later labels with the same text are not. Callers get whichever
     * styling the lambda they reference carries.
     */
    internal val lambdaNeg1615975625: @Composable () -> Unit = {
        Text(
            text = "Сообщение",
            fontWeight = FontWeight.Bold,
        )
    }

    internal val lambdaNeg1721012966: @Composable () -> Unit = {
        Text(
            text = "Удалить сообщение?",
        )
    }

    internal val lambdaNeg361788867: @Composable () -> Unit = {
        Text(
            text = "Эмодзи",
            color = Color(4279249484),
            fontWeight = FontWeight.Bold,
        )
    }

    internal val lambdaNeg1509496913: @Composable RowScope.() -> Unit = {
        Text(
            text = "Ответить",
        )
    }

    internal val lambdaNeg672693651: @Composable RowScope.() -> Unit = {
        Text(
            text = "Ответить",
        )
    }

    /**
     * Color.White is fixed and does not follow the theme's content colour, unlike the labels here
     * that set no colour.
     */
    internal val lambdaNeg317817723: @Composable RowScope.() -> Unit = {
        Text(
            text = "🔄 Камера",
            color = Color.White,
        )
    }

    internal val lambda242914939: @Composable () -> Unit = {
        Text(
            text = "Сообщение группе",
        )
    }

    internal val lambda998232651: @Composable RowScope.() -> Unit = {
        Text(
            text = "Отмена",
        )
    }

    internal val lambdaNeg1564927723: @Composable RowScope.() -> Unit = {
        Text(
            text = "Отмена",
        )
    }

    internal val lambda522250161: @Composable RowScope.() -> Unit = {
        Text(
            text = "Отменить вызов",
        )
    }

    /**
     * This is a bold variant of the earlier edit-message label. The two are kept as separate
     * lambdas, so their text can drift apart.
     */
    internal val lambdaNeg1256384928: @Composable () -> Unit = {
        Text(
            text = "Редактировать сообщение",
            fontWeight = FontWeight.Bold,
        )
    }

    internal val lambda1153298301: @Composable RowScope.() -> Unit = {
        Text(
            text = "Удалить",
            color = Color(4292030255),
        )
    }

    /**
     * The group variant further down differs only in its wording. Both texts are hard-coded rather
     * than taken from string resources, so translating them means editing each literal.
     */
    internal val lambda1305284251: @Composable () -> Unit = {
        Text(
            text = "Сообщение будет удалено из индивидуального чата.",
        )
    }

    internal val lambdaNeg1889449040: @Composable RowScope.() -> Unit = {
        Text(
            text = "Отмена",
        )
    }

    internal val lambda1100043071: @Composable () -> Unit = {
        Text(
            text = "Удалить сообщение?",
            fontWeight = FontWeight.Bold,
        )
    }

    internal val lambda1935345505: @Composable RowScope.() -> Unit = {
        Text(
            text = "Видеозвонок",
        )
    }

    internal val lambdaNeg1749217584: @Composable RowScope.() -> Unit = {
        Text(
            text = "Завершить",
        )
    }

    /**
     * This single glyph is drawn at 32.sp and in white. Its later twin uses 30.sp and the default
     * colour, so the two do not look the same.
     */
    internal val lambdaNeg1822257577: @Composable RowScope.() -> Unit = {
        Text(
            text = "‹",
            color = Color.White,
            fontSize = 32.sp,
        )
    }

    internal val lambdaNeg542726827: @Composable RowScope.() -> Unit = {
        Text(
            text = "Отмена",
        )
    }

    internal val lambdaNeg1729175008: @Composable () -> Unit = {
        Text(
            text = "Сообщение",
        )
    }

    internal val lambda972412435: @Composable RowScope.() -> Unit = {
        Text(
            text = "Удалить",
            color = Color(4292030255),
        )
    }

    internal val lambda1310601782: @Composable RowScope.() -> Unit = {
        Text(
            text = "Готово",
        )
    }

    internal val lambdaNeg611726090: @Composable RowScope.() -> Unit = {
        Text(
            text = "Отмена",
        )
    }

    internal val lambdaNeg1573311750: @Composable RowScope.() -> Unit = {
        Text(
            text = "Отмена",
        )
    }

    internal val lambdaNeg92566266: @Composable RowScope.() -> Unit = {
        Text(
            text = "Редактировать",
        )
    }

    internal val lambdaNeg1049222613: @Composable RowScope.() -> Unit = {
        Text(
            text = "Редактировать",
        )
    }

    /**
     * The literal is rendered exactly as written and is not derived from any link value.
     */
    internal val lambda831085184: @Composable () -> Unit = {
        Text(
            text = "https://…",
        )
    }

    internal val lambdaNeg206843123: @Composable RowScope.() -> Unit = {
        Text(
            text = "Позвонить",
            fontSize = 18.sp,
        )
    }

    internal val lambdaNeg273842414: @Composable () -> Unit = {
        Text(
            text = "Сообщение",
        )
    }

    internal val lambda970983803: @Composable RowScope.() -> Unit = {
        Text(
            text = "Закрыть",
        )
    }

    internal val lambda1074713623: @Composable RowScope.() -> Unit = {
        Text(
            text = "Сохранить",
        )
    }

    internal val lambda365227547: @Composable RowScope.() -> Unit = {
        Text(
            text = "Отмена",
        )
    }

    /**
     * Unlike the individual-chat text above, this one is meant for a group chat. The caller has to
     * pick the lambda that matches the chat type.
     */
    internal val lambdaNeg1976644608: @Composable () -> Unit = {
        Text(
            text = "Сообщение будет удалено из чата группы у всех участников.",
        )
    }

    /**
     * The emoji is set to 24.sp so it stands out from the default-size labels. The next lambda is
     * an identical copy.
     */
    internal val lambda841256734: @Composable RowScope.() -> Unit = {
        Text(
            text = "😊",
            fontSize = 24.sp,
        )
    }

    internal val lambdaNeg1044400135: @Composable RowScope.() -> Unit = {
        Text(
            text = "😊",
            fontSize = 24.sp,
        )
    }

    internal val lambdaNeg1692179621: @Composable RowScope.() -> Unit = {
        Text(
            text = "Готово",
        )
    }

    internal val lambda2072042584: @Composable RowScope.() -> Unit = {
        Text(
            text = "Отменить вызов",
        )
    }

    internal val lambda182857727: @Composable () -> Unit = {
        Text(
            text = "Ссылка на групповой чат",
        )
    }

    /**
     * This copy sets no colour, so it takes the colour from the surrounding content. The white
     * copy above does not.
     */
    internal val lambdaNeg803055838: @Composable RowScope.() -> Unit = {
        Text(
            text = "‹",
            fontSize = 30.sp,
        )
    }

    /**
     * This repeats the earlier close label as a separate instance with identical output.
     */
    internal val lambda274281967: @Composable RowScope.() -> Unit = {
        Text(
            text = "Закрыть",
        )
    }
}
