package ru.welbevio.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Shared composable lambdas used by MapFeature.kt.
 */
internal object `ComposableSingletons$MapFeatureKt` {

  // ── Empty content (MapFeature.kt:3238) ──
  val `lambda$956464985`: @Composable () -> Unit = {
  }

  // ── Кнопка «Отмена» (MapFeature.kt:3246) ──
  val `lambda$1359739258`: @Composable RowScope.() -> Unit = {
    Text("Отмена")
  }

  // ── Заголовок «Уведомления» (MapFeature.kt:3166) ──
  val `lambda$187926741`: @Composable () -> Unit = {
    Text("Уведомления", color = Color(4279249484L), fontWeight = FontWeight.Bold)
  }

  // ── Кнопка «ОК» (MapFeature.kt:3303) ──
  val `lambda$-861055170`: @Composable RowScope.() -> Unit = {
    Text("ОК")
  }

  // ── Заголовок запроса фоновой геолокации (MapFeature.kt:2224) ──
  val `lambda$-431926050`: @Composable () -> Unit = {
    Text("Разрешить геолокацию в фоне", color = Color(4279249484L), fontWeight = FontWeight.Bold)
  }

  // ── Инструкция по выдаче фоновой геолокации (MapFeature.kt:2235) ──
  val `lambda$-1677833987`: @Composable () -> Unit = {
    Text(
      "На вашем телефоне Android может не открыть пункт «Разрешить всегда» напрямую.\n\n" +
        "После нажатия «Открыть разрешения» сделайте так:\n" +
        "1. Откройте «Местоположение».\n" +
        "2. Выберите «Разрешить всегда».\n\n" +
        "Если снова откроется общий экран «О приложении», нажмите «Разрешения» → «Местоположение» → «Разрешить всегда».\n\n" +
        "После возврата в «Кто где?» предупреждение исчезнет только если фоновый доступ действительно выдан.",
      color = Color(4282668138L),
      fontSize = 14.sp,
      lineHeight = 19.sp
    )
  }

  // ── Кнопка «Открыть разрешения» (MapFeature.kt:2279) ──
  val `lambda$1863746693`: @Composable RowScope.() -> Unit = {
    Text("Открыть разрешения")
  }

  // ── Кнопка «Отмена» (MapFeature.kt:2291) ──
  val `lambda$-628069181`: @Composable RowScope.() -> Unit = {
    Text("Отмена")
  }

  // ── Заголовок «Трек недоступен» (MapFeature.kt:3286) ──
  val `lambda$-269653161`: @Composable () -> Unit = {
    Text("Трек недоступен", color = Color(4279249484L), fontWeight = FontWeight.Bold)
  }

  // ── Заголовок «Уведомления» (MapFeature.kt:3258) ──
  val `lambda$-40863210`: @Composable () -> Unit = {
    Text("Уведомления", fontWeight = FontWeight.Bold)
  }

  // ── Кнопка "⏮" (MapFeature.kt:4146) ──
  val `lambda$-1765160668`: @Composable RowScope.() -> Unit = {
    Text("⏮", fontSize = 15.sp)
  }

  // ── Кнопка «ОК» (MapFeature.kt:3274) ──
  val `lambda$-632265219`: @Composable RowScope.() -> Unit = {
    Text("ОК")
  }

  // ── Кнопка "⏮" (MapFeature.kt:1977) ──
  val `lambda$1714093172`: @Composable RowScope.() -> Unit = {
    Text("⏮", fontSize = 14.sp)
  }

  // ── Кнопка «Отмена» (MapFeature.kt:12552) ──
  val `lambda$197950577`: @Composable RowScope.() -> Unit = {
    Text("Отмена")
  }

  // ── Кнопка «Отмена» (MapFeature.kt:12504) ──
  val `lambda$1685843784`: @Composable RowScope.() -> Unit = {
    Text("Отмена")
  }

  // ── Заголовок «Выберите место» (MapFeature.kt:12522) ──
  val `lambda$1756067448`: @Composable () -> Unit = {
    Text("Выберите место")
  }

  // ── Вопрос «Чей трек показать?» (MapFeature.kt:12426) ──
  val `lambda$386907919`: @Composable () -> Unit = {
    Text("Чей трек показать?", fontWeight = FontWeight.Bold)
  }

  // ── Кнопка «ОК» (MapFeature.kt:15415) ──
  val `lambda$1562771223`: @Composable RowScope.() -> Unit = {
    Text("ОК")
  }
}
