package unnamed

import ru.welbevio.app.AppAccentColorOption
import ru.welbevio.app.ui.theme.HomeBlue
import ru.welbevio.app.ui.theme.HomeGreen
import ru.welbevio.app.ui.theme.HomeOrange
import ru.welbevio.app.ui.theme.HomeRed

/**
 * The choices of the settings screens that OptionsLambda lists: the power profile levels
 * (`power_profile_level`, 1 = most accurate … 5 = most economical, 3 by default), the interface
 * scale (`ui_scale_percent`) and the accent colours (`app_accent_color_v1`, "blue" by default).
 */
internal object SettingsOptions {
    /** Name of a power profile level. */
    fun powerProfileTitle(level: Int): String = when (level) {
        1 -> "Максимальная точность"
        2 -> "Повышенная точность"
        3 -> "Сбалансированный"
        4 -> "Экономный"
        5 -> "Максимальная экономия"
        else -> "Уровень $level"
    }

    /**
     * What a power profile level costs: the GPS current BatteryUsageTracker counts for it
     * (70, 55, 35, 22 and 14 mA for levels 1 to 5).
     */
    fun powerProfileSummary(level: Int): String = when (level) {
        1 -> "Частые и точные координаты, GPS ≈ 70 мА"
        2 -> "Точные координаты, GPS ≈ 55 мА"
        3 -> "Обычный режим, GPS ≈ 35 мА"
        4 -> "Реже обновляет координаты, GPS ≈ 22 мА"
        5 -> "Редкие обновления, GPS ≈ 14 мА"
        else -> ""
    }

    /** Name of an interface scale (100, 115, 130, 145 or 160 %). */
    fun scaleTitle(percent: Int): String = when {
        percent <= 100 -> "Стандартный"
        percent <= 115 -> "Увеличенный"
        percent <= 130 -> "Крупный"
        percent <= 145 -> "Очень крупный"
        else -> "Максимальный"
    }

    /** The accent colours the appearance settings offer; `id` is what is stored. */
    val accentColors: List<AppAccentColorOption> = listOf(
        AppAccentColorOption("blue", "Синий", HomeBlue),
        AppAccentColorOption("green", "Зелёный", HomeGreen),
        AppAccentColorOption("orange", "Оранжевый", HomeOrange),
        AppAccentColorOption("red", "Красный", HomeRed),
    )
}
